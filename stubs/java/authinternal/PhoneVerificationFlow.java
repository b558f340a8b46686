// Stands in for the Firebase Auth SDK's phone verification flow.
package authinternal;

import android.app.Activity;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

public final class PhoneVerificationFlow
{
	public static String getLogTag()
	{
		return "PhoneVerificationFlow";
	}

	public static void continueWithoutSafetyNet(PhoneVerificationFlow flow, FirebaseAuth auth, PhoneVerificationRequest request, Activity activity, TaskCompletionSource source)
	{
	}
}
