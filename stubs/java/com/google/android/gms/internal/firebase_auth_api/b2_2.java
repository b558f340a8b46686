// Stands in for an obfuscated Firebase Auth SDK class (a Tink key manager).
package com.google.android.gms.internal.firebase_auth_api;

public class b2_2
{
	public <P> P zzf(Object key, Class<P> primitiveClass)
	{
		return null;
	}
}
