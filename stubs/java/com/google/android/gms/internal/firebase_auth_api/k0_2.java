// Stands in for an obfuscated Firebase Auth SDK class (Tink KmsClients).
package com.google.android.gms.internal.firebase_auth_api;

public final class k0_2
{
	public static KmsClient zza(String keyUri)
	{
		return null;
	}

	public interface KmsClient
	{
		Object zza(String keyUri);
	}
}
