// Stands in for an obfuscated Firebase Auth SDK class (a response that carries a session string).
package com.google.android.gms.internal.firebase_auth_api;

public class p6_2
{
	public String zzb()
	{
		return null;
	}
}
