// Stands in for an obfuscated Firebase Auth SDK class (a response that carries a session string).
package com.google.android.gms.internal.firebase_auth_api;

public class x6
{
	public String zzb()
	{
		return null;
	}
}
