// Stands in for an obfuscated Firebase Auth SDK class (a request).
package com.google.android.gms.internal.firebase_auth_api;

public class zzxb
{
	public zzxb(String email, String password, String verificationId, zzwu appVerifier)
	{
	}
}
