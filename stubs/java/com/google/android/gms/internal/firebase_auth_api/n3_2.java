// Stands in for an obfuscated Firebase Auth SDK class (Tink KeyTemplate).
package com.google.android.gms.internal.firebase_auth_api;

public class n3_2
{
	public static n3_2 zzc()
	{
		return null;
	}

	public static void zzg(n3_2 message, String value)
	{
	}

	public static void zzh(n3_2 message, m7 value)
	{
	}

	public static void zzi(n3_2 message, m3_2 value)
	{
	}
}
