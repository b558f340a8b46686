/*
 * When a pending result completes, removes it from its ResultOwner's collection of pending
 * results, whatever the status is, so finished results no longer stay listed there.
 */
package app.connection;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.PendingResultValue;

public final class RemoveResultListener implements PendingResultValue.Callback {
    public final ResultOwner owner;
    public final BasePendingResult pendingResult;

    public RemoveResultListener(ResultOwner resultOwner, BasePendingResult basePendingResult) {
        this.owner = resultOwner;
        this.pendingResult = basePendingResult;
    }

    @Override
    public final void onComplete(Status status) {
        ResultOwner.getPendingResults(this.owner).remove(this.pendingResult);
    }
}
