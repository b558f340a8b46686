// Stands in for an obfuscated Firebase Auth SDK class (Tink EciesAeadHkdfHybridEncrypt).
package com.google.android.gms.internal.firebase_auth_api;

import java.security.interfaces.ECPublicKey;

public class n4_2
{
	public n4_2(ECPublicKey key, byte[] salt, String hmacAlgorithm, int pointFormat, r1_2 demHelper)
	{
	}
}
