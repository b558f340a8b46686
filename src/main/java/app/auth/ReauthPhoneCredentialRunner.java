/*
 * Remote call for ReauthenticateWithPhoneOperation: it casts the client, installs the operation's
 * task callback, and sends its request and callbacks through zzq().zzz.
 */
package app.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class ReauthPhoneCredentialRunner implements RemoteCall {
    public final ReauthenticateWithPhoneOperation operation;

    public ReauthPhoneCredentialRunner(ReauthenticateWithPhoneOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void accept(Object obj, Object completionSource) throws RemoteException {
        ReauthenticateWithPhoneOperation reauthenticateWithPhoneOperation = this.operation;
        i5_2 client = (i5_2) obj;
        Objects.requireNonNull(reauthenticateWithPhoneOperation);
        // This must come before zzz, because the operation's doExecute reports a user mismatch
        // through taskCallback, so it has to be in place before the request goes out.
        reauthenticateWithPhoneOperation.taskCallback = new OperationCallback<>(reauthenticateWithPhoneOperation, (TaskCompletionSource) completionSource);
        client.zzq().zzz(reauthenticateWithPhoneOperation.request, reauthenticateWithPhoneOperation.callbacks);
    }
}
