// Stands in for an obfuscated Firebase Auth SDK class (a Tink primitive).
package com.google.android.gms.internal.firebase_auth_api;

public class j4_2
{
	public j4_2(byte[] key)
	{
	}
}
