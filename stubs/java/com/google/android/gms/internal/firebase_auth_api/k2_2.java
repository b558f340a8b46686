// Stands in for an obfuscated Firebase Auth SDK class (Tink AesCtrHmacAeadKeyFormat).
package com.google.android.gms.internal.firebase_auth_api;

public class k2_2
{
	public static k2_2 zzb()
	{
		return null;
	}

	public static void zzf(k2_2 message, m2_2 value)
	{
	}

	public static void zzg(k2_2 message, k3_2 value)
	{
	}
}
