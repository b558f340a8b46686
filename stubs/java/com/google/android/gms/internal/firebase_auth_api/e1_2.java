// Stands in for an obfuscated Firebase Auth SDK class (Tink KmsEnvelopeAead).
package com.google.android.gms.internal.firebase_auth_api;

public class e1_2
{
	public e1_2(n3_2 dekTemplate, Object remote)
	{
	}
}
