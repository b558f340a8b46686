// Stands in for an obfuscated Firebase Auth SDK class (a Tink AES primitive).
package com.google.android.gms.internal.firebase_auth_api;

import java.security.InvalidKeyException;

public abstract class i4_2
{
	public i4_2(byte[] key, int size) throws InvalidKeyException
	{
	}

	public abstract int a();
}
