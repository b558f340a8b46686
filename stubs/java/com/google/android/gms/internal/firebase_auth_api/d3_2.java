// Stands in for an obfuscated Firebase Auth SDK class (Tink EciesAeadHkdfPrivateKey).
package com.google.android.gms.internal.firebase_auth_api;

public class d3_2
{
	public e3_2 zze()
	{
		return null;
	}

	public m7 zzf()
	{
		return null;
	}
}
