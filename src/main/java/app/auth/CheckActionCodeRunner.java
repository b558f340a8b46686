/*
 * Remote call for CheckActionCodeTask: given the client and the TaskCompletionSource, it installs
 * on the task an OperationCallback bound to that source and then sends the task's request and
 * apiCallback through client.zzq().zze.
 */
package app.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.firebase_auth_api.i5_2;

import java.util.Objects;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CheckActionCodeRunner implements RemoteCall {
    public final CheckActionCodeTask owner;

    public CheckActionCodeRunner(CheckActionCodeTask checkActionCodeTask) {
        this.owner = checkActionCodeTask;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        CheckActionCodeTask owner = this.owner;
        i5_2 client = (i5_2) clientObject;
        TaskCompletionSource taskSource = (TaskCompletionSource) sourceObject;
        // Fails with NullPointerException if the runner was built with a null task.
        Objects.requireNonNull(owner);
        // Set before the request goes out because the task's handleSuccess delivers its result
        // through resultCallback.
        owner.resultCallback = new OperationCallback<>(owner, taskSource);
        client.zzq().zze(owner.request, owner.apiCallback);
    }
}
