// Stands in for an obfuscated Firebase Auth SDK class (Tink HmacKeyFormat).
package com.google.android.gms.internal.firebase_auth_api;

public class k3_2
{
	public static k3_2 zzc()
	{
		return null;
	}

	public static void zzg(k3_2 message, l3_2 value)
	{
	}

	public static void zzh(k3_2 message, int value)
	{
	}
}
