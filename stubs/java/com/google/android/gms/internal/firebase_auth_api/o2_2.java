// Stands in for an obfuscated Firebase Auth SDK class (Tink AesEaxKey).
package com.google.android.gms.internal.firebase_auth_api;

public class o2_2
{
	public static o2_2 zzc()
	{
		return null;
	}

	public static void zzg(o2_2 message, int value)
	{
	}

	public static void zzh(o2_2 message, q2_2 value)
	{
	}

	public static void zzi(o2_2 message, m7 value)
	{
	}

	public q2_2 zze()
	{
		return null;
	}

	public m7 zzf()
	{
		return null;
	}
}
