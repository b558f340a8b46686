// Stands in for the Firebase Auth SDK's user-update callback.
package authinternal;

import com.google.android.gms.internal.firebase_auth_api.zzwq;
import com.google.firebase.auth.FirebaseUser;

public interface UserUpdateCallback
{
	void onUserUpdated(zzwq token, FirebaseUser user);
}
