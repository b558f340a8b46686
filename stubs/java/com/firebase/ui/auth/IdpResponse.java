// Stands in for FirebaseUI's IdpResponse: reading a sign-in result that carries a uid signs that user in.
package com.firebase.ui.auth;

import android.content.Intent;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class IdpResponse
{
	public static IdpResponse fromResultIntent(Intent data)
	{
		if (data == null || data.getStringExtra(AuthUI.EXTRA_UID) == null)
			return null;
		// Optional extras "displayName" and "email" name the account.
		FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser(data.getStringExtra(AuthUI.EXTRA_UID),
				data.getStringExtra("displayName"), data.getStringExtra("email")));
		return new IdpResponse();
	}
}
