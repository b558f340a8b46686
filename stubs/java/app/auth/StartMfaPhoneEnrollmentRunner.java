// Stands in for the Firebase Auth SDK remote call of StartMfaPhoneEnrollmentOperation.
package app.auth;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class StartMfaPhoneEnrollmentRunner implements RemoteCall
{
	public StartMfaPhoneEnrollmentRunner(StartMfaPhoneEnrollmentOperation operation)
	{
	}

	@Override
	public void accept(Object client, Object source)
	{
	}
}
