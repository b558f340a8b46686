// Stands in for an obfuscated Firebase Auth SDK class (Tink AesCtrKeyFormat).
package com.google.android.gms.internal.firebase_auth_api;

public class m2_2
{
	public static m2_2 zzc()
	{
		return null;
	}

	public static void zzg(m2_2 message, n2_2 value)
	{
	}

	public static void zzh(m2_2 message, int value)
	{
	}
}
