// Stands in for the Firebase Auth SDK's PhoneMultiFactorAssertion.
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
