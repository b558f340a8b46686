// Stands in for FirebaseUI's AuthUI: a local sign-in with no screen; a signed-in user's id token is "local:" + uid (and ":" + its display name).
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import java.util.List;
import java.util.UUID;

// The sign-in intent carries a new uid: handed back as the result, it signs that user in (IdpResponse); a null result cancels.
public class AuthUI
{
	static final String EXTRA_UID = "uid";
	private static final AuthUI s_instance = new AuthUI();

	public static AuthUI getInstance()
	{
		return s_instance;
	}

	public SignInIntentBuilder createSignInIntentBuilder()
	{
		return new SignInIntentBuilder();
	}

	public Task<Void> signOut(Context context)
	{
		FirebaseAuth.getInstance().signOut();
		return new Task<>(null);
	}

	public static class IdpConfig
	{
		public static class c_2
		{
			public IdpConfig build()
			{
				return new IdpConfig();
			}
		}

		public static class d_2
		{
			public IdpConfig build()
			{
				return new IdpConfig();
			}
		}
	}

	public static class SignInIntentBuilder
	{
		public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers)
		{
			return this;
		}

		public Intent build()
		{
			return new Intent().putExtra(EXTRA_UID, UUID.randomUUID().toString());
		}
	}
}
