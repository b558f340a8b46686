// Stands in for an obfuscated Firebase Auth SDK class (Tink HmacKey).
package com.google.android.gms.internal.firebase_auth_api;

public class j3_2
{
	public static j3_2 zzc()
	{
		return null;
	}

	public static void zzh(j3_2 message, int value)
	{
	}

	public static void zzi(j3_2 message, l3_2 value)
	{
	}

	public static void zzk(j3_2 message, m7 value)
	{
	}

	public l3_2 zzf()
	{
		return null;
	}

	public m7 zzg()
	{
		return null;
	}
}
