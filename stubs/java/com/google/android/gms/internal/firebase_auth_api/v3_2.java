// Stands in for an obfuscated Firebase Auth SDK class (Tink KmsAeadKey).
package com.google.android.gms.internal.firebase_auth_api;

public class v3_2
{
	public Params zze()
	{
		return null;
	}

	public static final class Params
	{
		public String zzd()
		{
			return null;
		}
	}
}
