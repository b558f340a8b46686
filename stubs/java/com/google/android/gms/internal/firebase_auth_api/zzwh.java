// Stands in for an obfuscated Firebase Auth SDK class.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.List;

public class zzwh
{
	public List<zzwj> zzb()
	{
		return null;
	}
}
