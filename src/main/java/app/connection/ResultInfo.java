/*
 * Pairs a non-null ConnectionResult with a request code; a null result fails the constructor's
 * check.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;

public final class ResultInfo {

    public final ConnectionResult connectionResult;
    public final int requestCode;

    public ResultInfo(ConnectionResult connectionResult, int requestCode) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(connectionResult);
        this.connectionResult = connectionResult;
        this.requestCode = requestCode;
    }
}
