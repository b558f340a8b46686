/*
 * Runs a SignInCall as a task's remote step: given the i5_2 client and the task's
 * TaskCompletionSource, it binds an OperationCallback to that source, then sends the call's
 * request and apiCallback through the client.
 */
package app.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.firebase_auth_api.i5_2;

import java.util.Objects;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SignInCallbackAdapter implements RemoteCall {
    public final SignInCall target;

    public SignInCallbackAdapter(SignInCall operation) {
        this.target = operation;
    }

    @Override
    public final void accept(Object obj, Object completionSource) throws RemoteException {
        SignInCall operation = this.target;
        i5_2 client = (i5_2) obj;
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        Objects.requireNonNull(operation);
        // resultCallback is replaced before the request goes out, so it is already in place for
        // whatever completes the operation.
        operation.resultCallback = new OperationCallback(operation, source);
        client.zzq().zzu(this.target.request, this.target.apiCallback);
    }
}
