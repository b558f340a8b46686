// Stands in for the Firebase Auth SDK remote call of FinalizeMfaEnrollmentOperation.
package app.auth;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class FinalizeMfaEnrollmentRunner implements RemoteCall
{
	public FinalizeMfaEnrollmentRunner(FinalizeMfaEnrollmentOperation operation)
	{
	}

	@Override
	public void accept(Object client, Object source)
	{
	}
}
