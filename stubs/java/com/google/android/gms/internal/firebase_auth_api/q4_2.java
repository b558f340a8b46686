// Stands in for an obfuscated Firebase Auth SDK class (Tink EncryptThenAuthenticate).
package com.google.android.gms.internal.firebase_auth_api;

public class q4_2
{
	public q4_2(a5_2 cipher, l0_2 mac, int tagSize)
	{
	}
}
