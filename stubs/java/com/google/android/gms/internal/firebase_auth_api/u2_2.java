// Stands in for an obfuscated Firebase Auth SDK class (a Tink key format proto).
package com.google.android.gms.internal.firebase_auth_api;

public class u2_2
{
	public static u2_2 zzc()
	{
		return null;
	}

	public static void zze(u2_2 message, int value)
	{
	}
}
