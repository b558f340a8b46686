// Stands in for an obfuscated Firebase Auth SDK class (a request).
package com.google.android.gms.internal.firebase_auth_api;

import java.util.List;

public class zzwy
{
	public zzwy(List<zzww> items)
	{
	}
}
