// Stands in for the Firebase Auth SDK's credential-to-request converter.
package app.firebase;

import com.google.android.gms.internal.firebase_auth_api.zzxq;
import com.google.firebase.auth.AuthCredential;

public final class CredentialConverter
{
	public static zzxq toRequest(AuthCredential credential, String tenantId)
	{
		return null;
	}
}
