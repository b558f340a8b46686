/*
 * Wraps one GoogleApi whose options type is g5_2, kept in a public final field set by the
 * constructor.
 */
package app.auth;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.internal.firebase_auth_api.g5_2;

public final class AuthApiHolder<O extends g5_2> {
    public final GoogleApi<O> api;

    public AuthApiHolder(GoogleApi<O> api) {
        this.api = api;
    }
}
