// Stands in for an obfuscated Firebase Auth SDK class (Tink AesEaxParams).
package com.google.android.gms.internal.firebase_auth_api;

public class q2_2
{
	public int zza()
	{
		return 0;
	}
}
