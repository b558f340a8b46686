/*
 * Remote call for LinkTask: given the client and the TaskCompletionSource, it first installs on
 * the task an OperationCallback bound to that source and only then sends the task's request and
 * apiCallback through client.zzq().zzv, so the callback exists before the call goes out.
 */
package app.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.firebase_auth_api.i5_2;

import java.util.Objects;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class LinkTaskRunner implements RemoteCall {
    public final LinkTask owner;

    public LinkTaskRunner(LinkTask linkTask) {
        this.owner = linkTask;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) throws RemoteException {
        LinkTask owner = this.owner;
        i5_2 client = (i5_2) clientObject;
        TaskCompletionSource taskSource = (TaskCompletionSource) sourceObject;
        Objects.requireNonNull(owner);
        owner.resultCallback = new OperationCallback<>(owner, taskSource);
        client.zzq().zzv(owner.request, owner.apiCallback);
    }
}
