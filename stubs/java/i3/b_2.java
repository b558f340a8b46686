// Stands in for Play services' CredentialRequestResult (obfuscated name).
package i3;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

import api.ApiResult;

public interface b_2 extends ApiResult
{
	Credential getCredential();

	Status getStatus();
}
