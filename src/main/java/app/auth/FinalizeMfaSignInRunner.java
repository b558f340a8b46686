/*
 * Runs a FinalizeMfaSignInOperation against the client: it attaches a task callback to the
 * operation, then sends the operation's request with its callbacks through zzq().zzj.
 */
package app.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class FinalizeMfaSignInRunner implements RemoteCall {
    public final FinalizeMfaSignInOperation operation;

    public FinalizeMfaSignInRunner(FinalizeMfaSignInOperation finalizeMfaSignInOperation) {
        this.operation = finalizeMfaSignInOperation;
    }

    @Override
    public final void accept(Object obj, Object completionSource) throws RemoteException {
        FinalizeMfaSignInOperation finalizeMfaSignInOperation = this.operation;
        i5_2 client = (i5_2) obj;
        Objects.requireNonNull(finalizeMfaSignInOperation);
        // taskCallback wraps this operation and the task's completion source, and it is set before
        // zzj is called so the operation holds it before the request is sent.
        finalizeMfaSignInOperation.taskCallback = new OperationCallback<>(finalizeMfaSignInOperation, (TaskCompletionSource) completionSource);
        client.zzq().zzj(finalizeMfaSignInOperation.request, finalizeMfaSignInOperation.callbacks);
    }
}
