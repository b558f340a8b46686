/*
 * Links a federated AuthCredential to the operation's user. The constructor turns the credential
 * into a zzxq request, and createTask wraps a LinkCredentialExecutor in a TaskApiCall. onSuccess
 * builds the user from the app and account info held by the base operation. It then passes that
 * user with the token response to the user callback and completes with a zzr wrapping it.
 */
package app.auth;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.internal.firebase_auth_api.zzxq;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;

import app.firebase.CredentialConverter;
import authinternal.UserUpdateCallback;

public final class LinkCredentialTask extends AuthOperation<AuthResult, UserUpdateCallback> {

    public final zzxq request;

    public LinkCredentialTask(AuthCredential authCredential) {
        super(2);
        // A null credential is rejected here, before it can reach CredentialConverter, and the
        // check throws with this message.
        Preconditions.checkNotNull(authCredential, "credential cannot be null");
        this.request = CredentialConverter.toRequest(authCredential, null);
    }

    @Override
    public final String getOperationName() {
        return "linkFederatedCredential";
    }

    @Override
    public final TaskApiCall<i5_2, AuthResult> createTask() {
        return TaskApiCall.builder().run(new LinkCredentialExecutor(this)).build();
    }

    @Override
    public final void onSuccess() {
        zzx linkedUser = AuthTokens.createUser(this.app, this.accountInfo);
        this.userCallback.onUserUpdated(this.tokenResponse, linkedUser);
        zzr result = new zzr(linkedUser);
        // The operation is marked finished before the result is handed to the completion source.
        this.completed = true;
        this.resultCallback.complete(result, null);
    }
}
