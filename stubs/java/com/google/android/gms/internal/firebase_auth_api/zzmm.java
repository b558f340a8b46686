// Stands in for an obfuscated Firebase Auth SDK class (a request).
package com.google.android.gms.internal.firebase_auth_api;

public class zzmm
{
	public zzmm(String token, String value)
	{
	}
}
