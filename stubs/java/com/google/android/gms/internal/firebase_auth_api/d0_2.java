// Stands in for an obfuscated Firebase Auth SDK class (Tink PrimitiveFactory).
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public abstract class d0_2
{
	public d0_2(Class<?> primitiveClass)
	{
	}

	public abstract Object zzb(Object key) throws GeneralSecurityException;
}
