/*
 * Adds onApiResult, reporting a ConnectionResult for one Api with a fromService flag, to
 * ConnectionCallback; onConnected and onConnectionSuspended are redeclared unchanged.
 */
package app.connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ManagerCallbacks extends ConnectionCallback {
    void onApiResult(ConnectionResult connectionResult, com.google.android.gms.common.api.Api<?> apiResult, boolean fromService);

    @Override
    void onConnected(Bundle bundle);

    @Override
    void onConnectionSuspended(int cause);
}
