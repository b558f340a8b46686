// Stands in for the Firebase Auth SDK's client builder.
package app.auth;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.internal.firebase_auth_api.s5_2;

public final class AuthClientBuilder extends Api.AbstractClientBuilder<i5_2, s5_2>
{
}
