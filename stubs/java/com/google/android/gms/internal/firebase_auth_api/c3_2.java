// Stands in for an obfuscated Firebase Auth SDK class (Tink EciesAeadHkdfParams).
package com.google.android.gms.internal.firebase_auth_api;

public class c3_2
{
	public static c3_2 zzd()
	{
		return null;
	}

	public static void zzg(c3_2 message, f3_2 value)
	{
	}

	public static void zzh(c3_2 message, a3_2 value)
	{
	}

	public static void zzi(c3_2 message, z2_2 value)
	{
	}

	public z2_2 zza()
	{
		return null;
	}

	public a3_2 zzb()
	{
		return null;
	}

	public f3_2 zzf()
	{
		return null;
	}
}
