// Stands in for the Firebase Auth SDK's PhoneMultiFactorAssertion, which the decompiled files also name multifactor.MfaAssertion.
package authapi;

import com.google.firebase.auth.PhoneAuthCredential;

public class MfaAssertion
{
	public PhoneAuthCredential getCredential()
	{
		return null;
	}

	public PhoneAuthCredential toRequest()
	{
		return null;
	}
}
