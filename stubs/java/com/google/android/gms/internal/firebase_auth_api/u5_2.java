// Stands in for an obfuscated Firebase Auth SDK class (a JSON request).
package com.google.android.gms.internal.firebase_auth_api;

public class u5_2
{
	public String zza()
	{
		return null;
	}
}
