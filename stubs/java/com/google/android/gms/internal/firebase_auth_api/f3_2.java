// Stands in for an obfuscated Firebase Auth SDK class (Tink EciesHkdfKemParams).
package com.google.android.gms.internal.firebase_auth_api;

public class f3_2
{
	public int zzd()
	{
		return 0;
	}

	public i3_2 zze()
	{
		return null;
	}

	public m7 zzf()
	{
		return null;
	}
}
