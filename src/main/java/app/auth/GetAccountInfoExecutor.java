/*
 * Runs the remote part of GetAccountInfoTask. accept receives the connected i5_2 client and a
 * TaskCompletionSource and binds them into an OperationCallback on the task. It then sends a zzmm
 * built from the user's zzf value and requestValue, with the task's serviceCallback for the reply.
 */
package app.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.internal.firebase_auth_api.zzmm;

import java.util.Objects;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class GetAccountInfoExecutor implements RemoteCall {
    public final GetAccountInfoTask owner;

    public GetAccountInfoExecutor(GetAccountInfoTask owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj, Object completionSource) throws RemoteException {
        GetAccountInfoTask operation = this.owner;
        i5_2 client = (i5_2) obj;
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        Objects.requireNonNull(operation);
        // This is stored before the request is sent, so it is already in place whenever the reply
        // comes back.
        operation.resultCallback = new OperationCallback<>(operation, source);
        client.zzq().zzo(new zzmm(operation.user.zzf(), operation.requestValue), operation.serviceCallback);
    }
}
