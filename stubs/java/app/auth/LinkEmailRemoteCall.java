// Stands in for the Firebase Auth SDK remote call of LinkEmailAuthCall.
package app.auth;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class LinkEmailRemoteCall implements RemoteCall
{
	public LinkEmailRemoteCall(LinkEmailAuthCall operation)
	{
	}

	@Override
	public void accept(Object client, Object source)
	{
	}
}
