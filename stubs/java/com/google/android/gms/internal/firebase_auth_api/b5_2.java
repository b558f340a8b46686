// Stands in for an obfuscated Firebase Auth SDK class (Tink PrfAesCmac).
package com.google.android.gms.internal.firebase_auth_api;

public class b5_2
{
	public b5_2(byte[] key)
	{
	}
}
