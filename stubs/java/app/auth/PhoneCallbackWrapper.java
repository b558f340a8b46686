// Stands in for the Firebase Auth SDK's wrapper of phone verification callbacks.
package app.auth;

import com.google.firebase.auth.PhoneAuthProvider;

public final class PhoneCallbackWrapper extends PhoneAuthProvider.OnVerificationStateChangedCallbacks
{
	public PhoneCallbackWrapper(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, String phoneNumber)
	{
	}
}
