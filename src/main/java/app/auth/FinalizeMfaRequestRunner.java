/*
 * Adapts a FinalizeMfaRequest into a RemoteCall. When run, it binds the request's resultSetter to
 * the TaskCompletionSource it is given, then sends the request through the client's zzq().zzz,
 * passing the request's own callbacks.
 */
package app.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.firebase_auth_api.i5_2;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class FinalizeMfaRequestRunner implements RemoteCall {
    public final FinalizeMfaRequest operation;

    public FinalizeMfaRequestRunner(FinalizeMfaRequest finalizeMfaRequest) {
        this.operation = finalizeMfaRequest;
    }

    @Override
    public final void accept(Object obj, Object completionSource) throws RemoteException {
        FinalizeMfaRequest finalizeMfaRequest = this.operation;
        // The casts follow RemoteCall.accept's order: the client comes first and the completion
        // source second.
        i5_2 client = (i5_2) obj;
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        // A new OperationCallback is installed before the remote call, so completion goes to this
        // call's TaskCompletionSource.
        finalizeMfaRequest.resultSetter = new OperationCallback<>(finalizeMfaRequest, source);
        client.zzq().zzz(finalizeMfaRequest.request, finalizeMfaRequest.callbacks);
    }
}
