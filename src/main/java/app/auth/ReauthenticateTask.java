/*
 * Reauthentication operation: the constructor rejects a null credential and turns it, with the new
 * user name, into the zzna request that ReauthenticateRunner sends. On success it rebuilds a zzx
 * from the app and the returned account info; only if its uid matches the current user's does the
 * callback receive the response and new zzx before the Void task ends with null, otherwise status
 * 17024 is delivered instead.
 */
package app.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.internal.firebase_auth_api.zzna;
import com.google.android.gms.internal.firebase_auth_api.zzxq;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.internal.zzx;

import app.firebase.CredentialConverter;
import authinternal.UserUpdateCallback;

public final class ReauthenticateTask extends AuthOperation<Void, UserUpdateCallback> {

    public final zzna request;

    public ReauthenticateTask(AuthCredential credential, String newUserName) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null");
        zzxq result = CredentialConverter.toRequest(credential, newUserName);
        // Set after conversion, so it overrides whatever toRequest put there.
        result.zzb(false);
        this.request = new zzna(result);
    }

    @Override
    public final void handleSuccess() {
        zzx tokens = AuthTokens.toUser(this.firebaseApp, this.accountInfo);
        // Reauthentication must resolve to the user that is already signed in
        if (this.user.getUid().equalsIgnoreCase(tokens.getUid())) {
            this.callback.onUserUpdated(this.response, tokens);
            this.setResult(null);
        } else {
            Status status = new Status(17024);
            this.completed = true;
            this.resultCallback.deliver(null, status);
        }
    }

    @Override
    public final String getApiName() {
        return "reauthenticateWithCredential";
    }

    @Override
    public final TaskApiCall<i5_2, Void> getTaskApiCall() {
        return TaskApiCall.<i5_2, Void>builder().run(new ReauthenticateRunner(this)).build();
    }
}
