/*
 * Runs the remote part of UserInfoTask. accept stores on the task an OperationCallback bound to
 * the given TaskCompletionSource. It then passes the task's prebuilt request, unwrapped, and its
 * serviceCallback to zzr on the client's zzq().
 */
package app.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.firebase_auth_api.i5_2;

import java.util.Objects;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class UserInfoExecutor implements RemoteCall {
    public final UserInfoTask owner;

    public UserInfoExecutor(UserInfoTask owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj, Object completionSource) throws RemoteException {
        UserInfoTask operation = this.owner;
        i5_2 client = (i5_2) obj;
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        // A null owner throws NullPointerException here, before any callback is stored.
        Objects.requireNonNull(operation);
        operation.resultCallback = new OperationCallback<>(operation, source);
        client.zzq().zzr(operation.request, operation.serviceCallback);
    }
}
