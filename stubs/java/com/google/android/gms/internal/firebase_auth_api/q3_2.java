// Stands in for an obfuscated Firebase Auth SDK class (a Tink key format proto).
package com.google.android.gms.internal.firebase_auth_api;

public class q3_2
{
	public static q3_2 zza()
	{
		return null;
	}
}
