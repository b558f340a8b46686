// Stands in for a Firebase Auth SDK operation.
package app.auth;

public final class SignInCall extends AuthOperation<Object, Object>
{
	public Object request;

	public SignInCall()
	{
		super(0);
	}
}
