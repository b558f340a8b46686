// Stands in for an obfuscated Firebase Auth SDK class (Tink AesCtrHmacAeadKey).
package com.google.android.gms.internal.firebase_auth_api;

public class j2_2
{
	public l2_2 zze()
	{
		return null;
	}

	public j3_2 zzf()
	{
		return null;
	}
}
