/*
 * Reauthenticates the current user with a phone credential: the request goes out through
 * ReauthPhoneCredentialRunner, and doExecute accepts the result only if its user id matches the
 * signed-in user.
 */
package app.auth;

import authinternal.UserUpdateCallback;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.internal.firebase_auth_api.zzni;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.internal.zzx;

public final class ReauthenticateWithPhoneOperation extends AuthOperation<Void, UserUpdateCallback> {
    public final zzni request;

    public ReauthenticateWithPhoneOperation(PhoneAuthCredential phoneAuthCredential, String tenantId) {
        super(2);
        Preconditions.checkNotNull(phoneAuthCredential, "credential cannot be null");
        // zze(false) is applied to the credential before it is wrapped into the request.
        phoneAuthCredential.zze(false);
        this.request = new zzni(phoneAuthCredential, tenantId);
    }

    @Override
    public final void doExecute() {
        zzx firebaseUser = AuthTokens.toUser(this.app, this.userInfo);
        // The credential belongs to a different user than the current one.
        if (!this.user.getUid().equalsIgnoreCase(firebaseUser.getUid())) {
            Status status = new Status(17024);
            // On a mismatch the task fails with status 17024 and returns early, so neither
            // onUserUpdated nor setResult runs.
            this.failed = true;
            this.taskCallback.onResult(null, status);
            return;
        }
        callback.onUserUpdated(this.token, firebaseUser);
        setResult(null);
    }

    @Override
    public final TaskApiCall<i5_2, Void> buildTask() {
        return TaskApiCall.<i5_2, Void>builder().run(new ReauthPhoneCredentialRunner(this)).build();
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithPhoneCredential";
    }
}
