// Stands in for an obfuscated Firebase Auth SDK class (a request).
package com.google.android.gms.internal.firebase_auth_api;

public class zzmw
{
	public zzmw(String value)
	{
	}
}
