// Stands in for an obfuscated Firebase Auth SDK class (Tink EciesAeadHkdfHybridDecrypt).
package com.google.android.gms.internal.firebase_auth_api;

import java.security.interfaces.ECPrivateKey;

public class m4_2
{
	public m4_2(ECPrivateKey key, byte[] salt, String hmacAlgorithm, int pointFormat, r1_2 demHelper)
	{
	}
}
