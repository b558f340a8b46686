// Stands in for an obfuscated Firebase Auth SDK class (a Tink key proto).
package com.google.android.gms.internal.firebase_auth_api;

public class x2_2
{
	public static x2_2 zzc()
	{
		return null;
	}

	public static void zzf(x2_2 message, int value)
	{
	}

	public static void zzg(x2_2 message, m7 value)
	{
	}

	public m7 zze()
	{
		return null;
	}
}
