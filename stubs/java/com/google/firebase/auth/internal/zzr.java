// Stands in for an obfuscated Firebase Auth SDK class (its AuthResult).
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;

public class zzr implements AuthResult
{
	public zzr(zzx user)
	{
	}
}
