/*
 * Adds nothing to GoogleApi: the constructor hands its context, API, options and settings straight
 * to the superclass.
 */
package app.auth;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class AuthApi<O extends Api.ApiOptions> extends GoogleApi<O> {
    public AuthApi(Context context, Api<O> api, O options, GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }
}
