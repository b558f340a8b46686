/*
 * Builds a request from an MFA assertion and a pending credential, sends it through
 * FinalizeMfaEnrollmentRunner, and on completion hands the updated user to the callback before
 * finishing with a null result.
 */
package app.auth;

import authapi.MfaAssertion;
import authinternal.UserUpdateCallback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.internal.firebase_auth_api.zzma;
import com.google.firebase.auth.internal.zzx;

public final class FinalizeMfaEnrollmentOperation extends AuthOperation<Void, UserUpdateCallback> {
    public final zzma request;

    public FinalizeMfaEnrollmentOperation(MfaAssertion assertion, String pendingCredential, String tenantId) {
        super(2);
        // Only assertion and pendingCredential are checked; tenantId may be null and is passed
        // into the request as is.
        Preconditions.checkNotNull(assertion);
        Preconditions.checkNotEmpty(pendingCredential);
        this.request = new zzma(assertion.getCredential(), pendingCredential, tenantId);
    }

    @Override
    public final void doExecute() {
        zzx firebaseUser = AuthTokens.toUser(this.app, this.userInfo);
        callback.onUserUpdated(this.token, firebaseUser);
        // setResult(null) completes the Void task only after the callback has received the token
        // and updated user.
        setResult(null);
    }

    @Override
    public final TaskApiCall<i5_2, Void> buildTask() {
        return TaskApiCall.<i5_2, Void>builder().run(new FinalizeMfaEnrollmentRunner(this)).build();
    }

    @Override
    public final String getOperationName() {
        return "finalizeMfaEnrollment";
    }
}
