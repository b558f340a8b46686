/*
 * Runs one credentials-service call per instance: a credential request (mode 2), a save (0) or a
 * delete (1), with the argument held in payload. When given a service handle, a() picks the
 * service method by mode and passes a CredentialCallbackAdapter that completes this same
 * operation. The mode also sets the failure type: writes fail with a bare Status, and requests
 * fail with a CredentialResult holding no credential.
 */
package app.credentials;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.zzs;
import com.google.android.gms.internal.auth_api.zzy;

public final class CredentialOperation extends com.google.android.gms.internal.auth_api.d_2 {
    public final int mode;
    public final Object payload;

    public CredentialOperation(
            GoogleApiClient googleApiClient,
            CredentialRequest request
    ) {
        super(googleApiClient);
        mode = 2;
        payload = request;
    }

    // operationMode: 0 saves the credential, 1 deletes it
    public CredentialOperation(
            GoogleApiClient googleApiClient,
            Credential credential,
            int operationMode
    ) {
        super(googleApiClient);
        // Only 0 and 1 reach the save and delete branches. Any other value is handled as a
        // request, and casting a Credential payload to CredentialRequest there throws
        // ClassCastException.
        mode = operationMode;
        payload = credential;
    }

    @Override
    public final api.ApiResult createFailedResult(Status status) {
        switch (mode) {
            case 0:
            case 1:
                return status;
            default:
                return CredentialResult.failure(status);
        }
    }

    @Override
    public final void a(Context context, com.google.android.gms.internal.auth_api.g_2 iCredentialsService) throws RemoteException {
        switch (mode) {
            case 0:
                iCredentialsService.zzc(
                        new CredentialCallbackAdapter((q3.c_2) this),
                        new zzy((Credential) payload)
                );
                break;
            case 1:
                iCredentialsService.zzc(
                        new CredentialCallbackAdapter((q3.c_2) this),
                        new zzs((Credential) payload)
                );
                break;
            default:
                iCredentialsService.zzc(
                        new CredentialCallbackAdapter(this),
                        (CredentialRequest) payload
                );
                break;
        }
    }
}
