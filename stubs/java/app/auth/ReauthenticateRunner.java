// Stands in for the Firebase Auth SDK remote call of ReauthenticateTask.
package app.auth;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class ReauthenticateRunner implements RemoteCall
{
	public ReauthenticateRunner(ReauthenticateTask operation)
	{
	}

	@Override
	public void accept(Object client, Object source)
	{
	}
}
