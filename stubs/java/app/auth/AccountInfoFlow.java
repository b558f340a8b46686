// Stands in for the Firebase Auth SDK's account-info step of a flow.
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.q6_2;
import com.google.android.gms.internal.firebase_auth_api.zzwj;
import com.google.android.gms.internal.firebase_auth_api.zzwq;

public final class AccountInfoFlow
{
	public static void handleAccount(AccountInfoFlow flow, AuthServiceCallbacks callbacks, zzwq token, zzwj user, q6_2 request, ErrorCallback errorCallback)
	{
	}
}
