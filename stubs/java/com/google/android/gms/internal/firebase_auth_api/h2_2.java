// Stands in for an obfuscated Firebase Auth SDK class (a Tink key format proto).
package com.google.android.gms.internal.firebase_auth_api;

public class h2_2
{
	public static h2_2 zzc()
	{
		return null;
	}

	public static void zzf(h2_2 message, int value)
	{
	}

	public static void zzg(h2_2 message, i2_2 value)
	{
	}
}
