// Stands in for Firebase Auth's PhoneAuthProvider.
package com.google.firebase.auth;

public class PhoneAuthProvider
{
	public abstract static class OnVerificationStateChangedCallbacks
	{
	}

	public static class a_2
	{
	}
}
