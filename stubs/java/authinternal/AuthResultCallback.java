// Stands in for the Firebase Auth SDK's sign-in result callback.
package authinternal;

import com.google.android.gms.internal.firebase_auth_api.zzwq;
import com.google.firebase.auth.FirebaseUser;

public interface AuthResultCallback
{
	void onAuthenticated(zzwq token, FirebaseUser user);
}
