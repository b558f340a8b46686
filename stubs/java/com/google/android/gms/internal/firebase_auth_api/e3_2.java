// Stands in for an obfuscated Firebase Auth SDK class (Tink EciesAeadHkdfPublicKey).
package com.google.android.gms.internal.firebase_auth_api;

public class e3_2
{
	public c3_2 zzb()
	{
		return null;
	}

	public m7 zzg()
	{
		return null;
	}

	public m7 zzh()
	{
		return null;
	}
}
