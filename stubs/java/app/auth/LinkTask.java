// Stands in for a Firebase Auth SDK operation.
package app.auth;

public final class LinkTask extends AuthOperation<Object, Object>
{
	public Object request;

	public LinkTask()
	{
		super(0);
	}
}
