// Stands in for an obfuscated Firebase Auth SDK class (a Tink AEAD).
package com.google.android.gms.internal.firebase_auth_api;

public class d4_2
{
	public d4_2(byte[] key, int ivSize)
	{
	}
}
