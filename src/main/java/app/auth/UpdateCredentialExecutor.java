/*
 * Runs the remote part of UpdateCredentialTask. accept stores on the task an OperationCallback
 * bound to the given TaskCompletionSource. It then calls zzE on the client's zzq() with a zzns and
 * the task's serviceCallback.
 */
package app.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.internal.firebase_auth_api.zzns;

import java.util.Objects;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class UpdateCredentialExecutor implements RemoteCall {
    public final UpdateCredentialTask owner;

    public UpdateCredentialExecutor(UpdateCredentialTask owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj, Object completionSource) throws RemoteException {
        UpdateCredentialTask operation = this.owner;
        i5_2 client = (i5_2) obj;
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        Objects.requireNonNull(operation);
        operation.resultCallback = new OperationCallback<>(operation, source);
        // zzns takes requestValue first and the user's zzf value second, which is the reverse of
        // the order used for the zzmm and zzmk requests.
        client.zzq().zzE(new zzns(operation.requestValue, operation.user.zzf()), operation.serviceCallback);
    }
}
