// Stands in for an obfuscated Firebase Auth SDK class (its FirebaseUser).
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public abstract class zzx extends FirebaseUser
{
	protected zzx()
	{
		super(null, null, null);
	}

	public abstract String zzf();
}
