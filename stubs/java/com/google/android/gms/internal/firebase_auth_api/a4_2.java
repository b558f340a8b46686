// Stands in for an obfuscated Firebase Auth SDK class (a Tink key format proto).
package com.google.android.gms.internal.firebase_auth_api;

public class a4_2
{
	public static a4_2 zza()
	{
		return null;
	}
}
