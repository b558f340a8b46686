// Stands in for an obfuscated Firebase Auth SDK class (Tink HmacParams).
package com.google.android.gms.internal.firebase_auth_api;

public class l3_2
{
	public int zza()
	{
		return 0;
	}

	public i3_2 zzb()
	{
		return null;
	}
}
