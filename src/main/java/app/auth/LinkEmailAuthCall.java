/*
 * Auth operation named linkEmailAuthCredential: createTask wraps a LinkEmailRemoteCall in a
 * TaskApiCall, and execute reads tokenResponse and accountInfo, so it must run after those fields
 * are filled in.
 */
package app.auth;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

import authinternal.UserUpdateCallback;

public final class LinkEmailAuthCall extends AuthOperation<AuthResult, UserUpdateCallback> {
    public final EmailAuthCredential credential;

    public LinkEmailAuthCall(EmailAuthCredential credential) {
        super(2);
        // A null credential fails here at construction, with the given message, instead of later
        // when the task runs.
        this.credential = Preconditions.checkNotNull(
                credential,
                "credential cannot be null"
        );
    }

    @Override
    public void execute() {
        zzx user = AuthTokens.createUser(this.firebaseApp, this.accountInfo);
        callback.onUserUpdated(this.tokenResponse, user);
        AuthResult authResult = new zzr(user);
        // completed is set before onComplete fires, so the operation already counts as finished
        // when the result callback runs.
        completed = true;
        resultCallback.onComplete(authResult, null);
    }

    @Override
    public String getOperationName() {
        return "linkEmailAuthCredential";
    }

    @Override
    public TaskApiCall<i5_2, AuthResult> createTask() {
        return TaskApiCall.<i5_2, AuthResult>builder().run(new LinkEmailRemoteCall(this)).build();
    }
}
