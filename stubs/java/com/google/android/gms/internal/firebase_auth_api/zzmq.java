// Stands in for an obfuscated Firebase Auth SDK class (a request).
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.auth.ActionCodeSettings;

public class zzmq
{
	public zzmq(String token, ActionCodeSettings settings)
	{
	}
}
