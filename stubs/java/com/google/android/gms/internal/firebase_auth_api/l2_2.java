// Stands in for an obfuscated Firebase Auth SDK class (Tink AesCtrKey).
package com.google.android.gms.internal.firebase_auth_api;

public class l2_2
{
	public n2_2 zzf()
	{
		return null;
	}

	public m7 zzg()
	{
		return null;
	}
}
