// Stands in for an obfuscated Firebase Auth SDK class (a multi-factor session).
package com.google.firebase.auth.internal;

public class zzag
{
	public String zzc()
	{
		return null;
	}
}
