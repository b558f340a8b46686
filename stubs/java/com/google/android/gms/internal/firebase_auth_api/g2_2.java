// Stands in for an obfuscated Firebase Auth SDK class (Tink AesCmacKey).
package com.google.android.gms.internal.firebase_auth_api;

public class g2_2
{
	public l3_2 zze()
	{
		return null;
	}

	public m7 zzf()
	{
		return null;
	}
}
