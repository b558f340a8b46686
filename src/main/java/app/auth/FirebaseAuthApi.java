/*
 * Defines the Play services Api that pairs a client key with a builder producing i5_2 clients from
 * s5_2 options, plus a factory for AuthTokens.
 */
package app.auth;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.internal.firebase_auth_api.s5_2;

public final class FirebaseAuthApi {
    public static final Api.ClientKey<i5_2> CLIENT_KEY = new Api.ClientKey();
    private static final Api.AbstractClientBuilder<i5_2, s5_2> CLIENT_BUILDER = new AuthClientBuilder();
    /**
     * CLIENT_BUILDER and CLIENT_KEY are declared above API, so static initialization has set both
     * before this constructor receives them.
     */
    public static final Api<s5_2> API = new Api(
            "InternalFirebaseAuth.FIREBASE_AUTH_API", CLIENT_BUILDER, CLIENT_KEY
    );

    public static AuthTokens newAuthImpl(Context context, s5_2 settings) {
        return new AuthTokens(context, settings);
    }
}
