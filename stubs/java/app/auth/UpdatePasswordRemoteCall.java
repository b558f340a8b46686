// Stands in for the Firebase Auth SDK remote call of UpdatePasswordCall.
package app.auth;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class UpdatePasswordRemoteCall implements RemoteCall
{
	public UpdatePasswordRemoteCall(UpdatePasswordCall operation)
	{
	}

	@Override
	public void accept(Object client, Object source)
	{
	}
}
