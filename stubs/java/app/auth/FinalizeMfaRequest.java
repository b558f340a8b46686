// Stands in for a Firebase Auth SDK operation.
package app.auth;

public final class FinalizeMfaRequest extends AuthOperation<Object, Object>
{
	public Object request;

	public FinalizeMfaRequest()
	{
		super(0);
	}
}
