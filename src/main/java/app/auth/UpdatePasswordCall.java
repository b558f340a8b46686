/*
 * Operation named updatePassword: the constructor rejects a null or empty password, and createTask
 * runs it through UpdatePasswordRemoteCall. execute builds the user from tokenResponse and
 * accountInfo, passes it to the callback, and completes with a null result.
 */
package app.auth;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.i5_2;

import authinternal.UserUpdateCallback;

public final class UpdatePasswordCall extends AuthOperation<Void, UserUpdateCallback> {
    public final String newPassword;

    public UpdatePasswordCall(String newPassword) {
        super(2);
        this.newPassword = Preconditions.checkNotEmpty(
                newPassword,
                "password cannot be null or empty"
        );
    }

    @Override
    public final void execute() {
        callback.onUserUpdated(this.tokenResponse, AuthTokens.createUser(this.firebaseApp, this.accountInfo));
        setResult(null);
    }

    @Override
    public String getOperationName() {
        return "updatePassword";
    }

    @Override
    public TaskApiCall<i5_2, Void> createTask() {
        return TaskApiCall.<i5_2, Void>builder().run(new UpdatePasswordRemoteCall(this)).build();
    }
}
