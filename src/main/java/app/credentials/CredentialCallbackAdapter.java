/*
 * Routes credentials-service callbacks to one of two targets chosen by the constructor. Mode 0
 * completes a CredentialOperation with a CredentialResult, and mode 1 passes the bare Status to a
 * q3.c_2. In mode 1 the status-plus-credential callback falls to the base class, which throws
 * UnsupportedOperationException.
 */
package app.credentials;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

public final class CredentialCallbackAdapter extends CredentialResultStub {
    public final int mode;
    public Object target;

    public CredentialCallbackAdapter(CredentialOperation credentialOperation) {
        mode = 0;
        target = credentialOperation;
    }

    @Override
    public void zzc(Status status, Credential credential) {
        switch (mode) {
            case 0:
                ((CredentialOperation) target).setResult(new CredentialResult(status, credential));
                break;
            default:
                super.zzc(status, credential);
        }
    }

    public CredentialCallbackAdapter(q3.c_2 resultHolder) {
        mode = 1;
        target = resultHolder;
    }

    @Override
    public final void zzc(Status status) {
        switch (mode) {
            case 0:
                ((CredentialOperation) target).setResult(CredentialResult.failure(status));
                break;
            default:
                ((q3.c_2) target).setResult(status);
        }
    }
}
