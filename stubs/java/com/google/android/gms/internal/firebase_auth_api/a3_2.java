// Stands in for an obfuscated Firebase Auth SDK class (Tink EciesAeadDemParams).
package com.google.android.gms.internal.firebase_auth_api;

public class a3_2
{
	public static a3_2 zzb()
	{
		return null;
	}

	public static void zze(a3_2 message, p3_2 value)
	{
	}

	public n3_2 zzd()
	{
		return null;
	}
}
