// Stands in for an obfuscated Firebase Auth SDK class (Tink's EngineFactory).
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;

import javax.crypto.Cipher;

public class r4_2<T>
{
	public static final r4_2<Cipher> zza = new r4_2<>();
	public static final r4_2<KeyFactory> zzg = new r4_2<>();

	public T zza(String algorithm) throws GeneralSecurityException
	{
		return null;
	}
}
