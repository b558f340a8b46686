// Stands in for an obfuscated Firebase Auth SDK class (Tink KmsEnvelopeAeadKey).
package com.google.android.gms.internal.firebase_auth_api;

public class x3_2
{
	public Params zze()
	{
		return null;
	}

	public static final class Params
	{
		public n3_2 zza()
		{
			return null;
		}

		public String zze()
		{
			return null;
		}
	}
}
