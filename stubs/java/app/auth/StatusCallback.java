// Stands in for the Firebase Auth SDK's service callbacks.
package app.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzvv;
import com.google.android.gms.internal.firebase_auth_api.zzwq;
import com.google.android.gms.internal.firebase_auth_api.zzxb;

public interface StatusCallback
{
	void onAccountInfo(zzvv response);

	void onCredential(zzxb response);

	void onResponse(zzwq response);

	void onVerificationResult(String sessionInfo);

	void onResult(String value);

	void onComplete();

	void onFailure(Status status);
}
