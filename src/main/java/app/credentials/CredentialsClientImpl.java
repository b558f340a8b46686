/*
 * Entry point for credential calls on a GoogleApiClient. Each method first rejects null arguments
 * through Preconditions, which throws with the given message, then wraps the arguments in an
 * operation and hands it to the client. Requests go through enqueue, while the save, delete and
 * auto-sign-in writes go through execute, and each returns the client's pending result. Only the
 * hint picker works synchronously, building a PendingIntent from the client's options.
 */
package app.credentials;

import android.app.PendingIntent;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

public final class CredentialsClientImpl implements i3.d_2 {
    @Override
    public final api.PendingResultValue<i3.b_2> request(
            GoogleApiClient googleApiClient,
            CredentialRequest request
    ) {
        Preconditions.checkNotNull(googleApiClient, "client must not be null");
        Preconditions.checkNotNull(request, "request must not be null");
        // Mode 2 operation: a failure comes back as a CredentialResult whose credential is null.
        return googleApiClient.enqueue(new CredentialOperation(googleApiClient, request));
    }

    @Override
    public final api.PendingResultValue<Status> save(
            GoogleApiClient googleApiClient,
            Credential credential
    ) {
        Preconditions.checkNotNull(googleApiClient, "client must not be null");
        Preconditions.checkNotNull(credential, "credential must not be null");
        // Mode 0 selects the save path, and a failure arrives as a plain Status.
        return googleApiClient.execute(new CredentialOperation(googleApiClient, credential, 0));
    }

    @Override
    public final api.PendingResultValue<Status> delete(
            GoogleApiClient googleApiClient,
            Credential credential
    ) {
        Preconditions.checkNotNull(googleApiClient, "client must not be null");
        Preconditions.checkNotNull(credential, "credential must not be null");
        // Mode 1 selects the delete path, which wraps the credential in zzs before the service
        // call.
        return googleApiClient.execute(new CredentialOperation(googleApiClient, credential, 1));
    }

    @Override
    public final api.PendingResultValue<Status> disableAutoSignIn(
            GoogleApiClient googleApiClient
    ) {
        Preconditions.checkNotNull(googleApiClient, "client must not be null");
        return googleApiClient.execute(new com.google.android.gms.internal.auth_api.c_2(googleApiClient));
    }

    @Override
    public final PendingIntent getHintPickerIntent(
            GoogleApiClient googleApiClient,
            HintRequest hintRequest
    ) {
        Preconditions.checkNotNull(googleApiClient, "client must not be null");
        Preconditions.checkNotNull(hintRequest, "request must not be null");
        // The options are read from the client that getClient returns for the g3.a_2.zzg key.
        g3.a_2.a_3 options = googleApiClient.getClient(g3.a_2.zzg).zzd();
        return HintPickerIntents.zzc(googleApiClient.getContext(), options, hintRequest);
    }
}
