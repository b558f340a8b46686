// Stands in for an obfuscated Firebase Auth SDK class (Tink PrfHmacJce).
package com.google.android.gms.internal.firebase_auth_api;

import javax.crypto.spec.SecretKeySpec;

public class c5_2
{
	public c5_2(String algorithm, SecretKeySpec key)
	{
	}
}
