/*
 * Immutable pair of a call Status and the Credential it returned, exposed through the i3.b_2
 * getters.
 */
package app.credentials;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

public final class CredentialResult implements i3.b_2 {
    private final Status mStatus;

    private final Credential credential;

    public CredentialResult(Status mStatus, Credential credential) {
        this.mStatus = mStatus;
        this.credential = credential;
    }

    /**
     * Leaves the credential null, so callers must check the status before using getCredential.
     */
    public static CredentialResult failure(Status status) {
        return new CredentialResult(status, null);
    }

    @Override
    public final Credential getCredential() {
        return credential;
    }

    @Override
    public final Status getStatus() {
        return mStatus;
    }
}
