// Stands in for an obfuscated Firebase Auth SDK class (Tink AesCtrParams).
package com.google.android.gms.internal.firebase_auth_api;

public class n2_2
{
	public int zza()
	{
		return 0;
	}
}
