// Stands in for the Firebase Auth SDK's base class of phone verification requests.
package app.auth;

public abstract class PhoneVerificationBase
{
	public PhoneVerificationBase(String name, HttpRequestHook hook)
	{
	}
}
