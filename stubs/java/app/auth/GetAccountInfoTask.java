// Stands in for a Firebase Auth SDK operation.
package app.auth;

public final class GetAccountInfoTask extends AuthOperation<Object, Object>
{
	public String requestValue;

	public GetAccountInfoTask()
	{
		super(0);
	}
}
