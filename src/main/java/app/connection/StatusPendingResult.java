/*
 * Pending result whose result type is Status itself, so a failure is reported by returning the
 * failing Status as the result.
 */
package app.connection;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.ApiResult;

public class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(com.google.android.gms.common.api.GoogleApiClient client) {
        super(client);
    }

    @Deprecated
    public StatusPendingResult(Looper looper) {
        super(looper);
    }

    @Override
    public ApiResult createFailedResult(Status status) {
        return status;
    }
}
