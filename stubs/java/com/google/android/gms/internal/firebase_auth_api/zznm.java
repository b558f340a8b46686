// Stands in for an obfuscated Firebase Auth SDK class (a request).
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.auth.PhoneMultiFactorInfo;

public class zznm
{
	public zznm(PhoneMultiFactorInfo info, String b, String c, long timeoutMillis, boolean forceResend, boolean silent, String d, String e, boolean autoRetrieve)
	{
	}
}
