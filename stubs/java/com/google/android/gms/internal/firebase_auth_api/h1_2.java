// Stands in for an obfuscated Firebase Auth SDK class (a Tink primitive).
package com.google.android.gms.internal.firebase_auth_api;

public class h1_2
{
	public h1_2(byte[] key)
	{
	}
}
