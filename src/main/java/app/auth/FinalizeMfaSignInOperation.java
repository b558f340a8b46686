/*
 * Builds a zzmc request from an MFA assertion and a pending credential. When it runs, doExecute
 * turns the inherited accountResponse into a user with AuthTokens.toUser. That user is accepted
 * when no user is current, or when the current user's uid matches it ignoring case. Otherwise the
 * task fails with status 17024 and the callback is not called.
 */
package app.auth;

import authinternal.AuthResultCallback;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.internal.firebase_auth_api.zzmc;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

import authapi.MfaAssertion;

public final class FinalizeMfaSignInOperation extends AuthOperation<AuthResult, AuthResultCallback> {
    public final zzmc request;

    public FinalizeMfaSignInOperation(MfaAssertion assertion, String pendingCredential) {
        super(2);
        // Both checks throw before any request is built: assertion must be non-null and
        // pendingCredential non-empty.
        Preconditions.checkNotNull(assertion);
        Preconditions.checkNotEmpty(pendingCredential);
        this.request = new zzmc(assertion.toRequest(), pendingCredential);
    }

    @Override
    public final void doExecute() {
        zzx signedInUser = AuthTokens.toUser(this.app, this.accountResponse);
        FirebaseUser currentUser = this.user;
        // Example: a current uid "ABC" and a signed-in uid "abc" compare equal, so the success
        // path runs.
        if (currentUser == null || currentUser.getUid().equalsIgnoreCase(signedInUser.getUid())) {
            // The callback is told before the result is set, and in both branches hasResult is
            // raised before setResult.
            this.callback.onAuthenticated(this.tokenResponse, signedInUser);
            this.hasResult = true;
            this.resultSetter.setResult(new zzr(signedInUser), null);
            return;
        }
        // 17024: the second factor belongs to another user than the one signed in
        this.hasResult = true;
        this.resultSetter.setResult(null, new Status(17024));
    }

    @Override
    public final TaskApiCall<i5_2, AuthResult> buildTask() {
        return TaskApiCall.builder().run(new FinalizeMfaSignInRunner(this)).build();
    }

    @Override
    public final String getOperationName() {
        return "finalizeMfaSignIn";
    }
}
