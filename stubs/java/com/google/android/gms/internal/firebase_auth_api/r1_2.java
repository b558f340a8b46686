// Stands in for an obfuscated Firebase Auth SDK class (Tink EciesAeadHkdfDemHelper).
package com.google.android.gms.internal.firebase_auth_api;

public class r1_2
{
	public r1_2(n3_2 demTemplate)
	{
	}
}
