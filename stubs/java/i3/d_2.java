// Stands in for Play services' CredentialsApi (obfuscated name).
package i3;

import android.app.PendingIntent;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import api.PendingResultValue;

public interface d_2
{
	PendingResultValue<b_2> request(GoogleApiClient client, CredentialRequest request);

	PendingResultValue<Status> save(GoogleApiClient client, Credential credential);

	PendingResultValue<Status> delete(GoogleApiClient client, Credential credential);

	PendingResultValue<Status> disableAutoSignIn(GoogleApiClient client);

	PendingIntent getHintPickerIntent(GoogleApiClient client, HintRequest request);
}
