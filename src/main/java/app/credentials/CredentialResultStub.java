/*
 * Base for the service callback adapters, in which each of the three zzc overloads throws
 * UnsupportedOperationException.
 */
package app.credentials;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

// Callback base whose methods are unsupported unless a subclass overrides them.
public class CredentialResultStub extends com.google.android.gms.internal.auth_api.f_2 {
    @Override
    public void zzc(Status status, Credential credential) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc(Status status) {
        throw new UnsupportedOperationException();
    }

    /**
     * This overload is final, so no subclass can handle the status-with-string callback, and it
     * always throws.
     */
    @Override
    public final void zzc(Status status, String s) {
        throw new UnsupportedOperationException();
    }
}
