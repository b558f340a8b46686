// Stands in for an obfuscated Firebase Auth SDK class (a Tink key proto).
package com.google.android.gms.internal.firebase_auth_api;

public class v2_2
{
	public m7 zze()
	{
		return null;
	}
}
