// Stands in for an obfuscated Firebase Auth SDK class (Tink PrfMac).
package com.google.android.gms.internal.firebase_auth_api;

public class d5_2
{
	public d5_2(Object prf, int tagSize)
	{
	}
}
