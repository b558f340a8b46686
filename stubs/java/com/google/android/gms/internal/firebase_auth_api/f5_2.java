// Stands in for an obfuscated Firebase Auth SDK class (a Tink primitive).
package com.google.android.gms.internal.firebase_auth_api;

public class f5_2
{
	public f5_2(byte[] key)
	{
	}
}
