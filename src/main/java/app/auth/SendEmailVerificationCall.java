/*
 * Sends an email verification. The constructor packs a token and ActionCodeSettings into a zzmq
 * request, and createTask runs a SendEmailVerificationExecutor with this operation. On success it
 * delivers a null result, since the result type is Void.
 */
package app.auth;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.internal.firebase_auth_api.zzmq;
import com.google.firebase.auth.ActionCodeSettings;

import authinternal.UserUpdateCallback;

public final class SendEmailVerificationCall extends AuthOperation<Void, UserUpdateCallback> {
    public final zzmq request;

    public SendEmailVerificationCall(String token, ActionCodeSettings actionCodeSettings) {
        super(6);
        // The constructor throws before building the request if the token is null or empty.
        // actionCodeSettings is passed on without a check.
        Preconditions.checkNotEmpty(token, "token cannot be null or empty");
        this.request = new zzmq(token, actionCodeSettings);
    }

    @Override
    public final TaskApiCall<i5_2, Void> createTask() {
        return TaskApiCall.builder().run(new SendEmailVerificationExecutor(this)).build();
    }

    @Override
    public final String getOperationName() {
        return "sendEmailVerification";
    }

    @Override
    public final void onSuccess() {
        deliverResult(null);
    }
}
