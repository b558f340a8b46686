// Stands in for a Firebase Auth SDK operation.
package app.auth;

public final class UpdateCredentialTask extends AuthOperation<Object, Object>
{
	public String requestValue;

	public UpdateCredentialTask()
	{
		super(0);
	}
}
