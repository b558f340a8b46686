/*
 * Runs the remote part of LinkCredentialTask. accept stores on the task an OperationCallback bound
 * to the given TaskCompletionSource. It then calls zzn on the client's zzq() with the task's
 * serviceCallback and a zzmk that pairs the user's zzf value with the converted credential
 * request.
 */
package app.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.internal.firebase_auth_api.zzmk;

import java.util.Objects;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class LinkCredentialExecutor implements RemoteCall {
    public final LinkCredentialTask owner;

    public LinkCredentialExecutor(LinkCredentialTask owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj, Object completionSource) throws RemoteException {
        LinkCredentialTask operation = this.owner;
        i5_2 client = (i5_2) obj;
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        Objects.requireNonNull(operation);
        operation.resultCallback = new OperationCallback<>(operation, source);
        client.zzq().zzn(new zzmk(operation.user.zzf(), operation.request), operation.serviceCallback);
    }
}
