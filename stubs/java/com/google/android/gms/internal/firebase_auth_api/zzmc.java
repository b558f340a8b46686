// Stands in for an obfuscated Firebase Auth SDK class (a request).
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.auth.PhoneAuthCredential;

public class zzmc
{
	public zzmc(PhoneAuthCredential credential, String pendingCredential)
	{
	}
}
