// Stands in for the Firebase Auth SDK's API implementation.
package app.auth;

import android.content.Context;

import com.google.android.gms.internal.firebase_auth_api.s5_2;
import com.google.android.gms.internal.firebase_auth_api.zzwj;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.zzx;

/**
 * Both converters return null; the constructor ignores arguments.
 */
public final class AuthTokens
{
	public AuthTokens(Context context, s5_2 options)
	{
	}

	public static zzx toUser(FirebaseApp app, zzwj user)
	{
		return null;
	}

	public static zzx createUser(FirebaseApp app, zzwj user)
	{
		return null;
	}
}
