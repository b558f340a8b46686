// Stands in for Firebase Auth's PhoneAuthCredential.
package com.google.firebase.auth;

import android.os.Parcelable;

public class PhoneAuthCredential extends AuthCredential
{
	public static final Parcelable.Creator<PhoneAuthCredential> CREATOR = null;

	public void zze(boolean autoSignIn)
	{
	}
}
