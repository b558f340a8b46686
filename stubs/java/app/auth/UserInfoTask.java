// Stands in for a Firebase Auth SDK operation.
package app.auth;

public final class UserInfoTask extends AuthOperation<Object, Object>
{
	public Object request;

	public UserInfoTask()
	{
		super(0);
	}
}
