/*
 * Remote call for StartPhoneMfaSignInOperation: it casts the client, installs the operation's task
 * callback, and sends the request with its callbacks via zzq().zzB.
 */
package app.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class StartPhoneMfaSignInRunner implements RemoteCall {
    public final StartPhoneMfaSignInOperation operation;

    public StartPhoneMfaSignInRunner(StartPhoneMfaSignInOperation startPhoneMfaSignInOperation) {
        this.operation = startPhoneMfaSignInOperation;
    }

    @Override
    public final void accept(Object obj, Object completionSource) throws RemoteException {
        StartPhoneMfaSignInOperation startPhoneMfaSignInOperation = this.operation;
        i5_2 client = (i5_2) obj;
        Objects.requireNonNull(startPhoneMfaSignInOperation);
        // The callback pairs this operation with the task's completion source and is set before
        // zzB, so it is already present when the request is sent.
        startPhoneMfaSignInOperation.taskCallback = new OperationCallback<>(startPhoneMfaSignInOperation, (TaskCompletionSource) completionSource);
        client.zzq().zzB(startPhoneMfaSignInOperation.request, startPhoneMfaSignInOperation.callbacks);
    }
}
