// Stands in for the Firebase Auth SDK remote call of SendEmailVerificationCall.
package app.auth;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class SendEmailVerificationExecutor implements RemoteCall
{
	public SendEmailVerificationExecutor(SendEmailVerificationCall operation)
	{
	}

	@Override
	public void accept(Object client, Object source)
	{
	}
}
