/*
 * Tries to resolve a failed connection for its owner and takes the first path that applies: start
 * the result's own resolution activity, hand user-resolvable codes to the availability object,
 * show a dialog while an update runs, or report the error as unresolvable.
 */
package app.connection;

import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

public final class ResolutionRunnable implements Runnable {
    public final ResultInfo resultInfo;
    public final ResolutionOwner owner;

    public ResolutionRunnable(ResolutionOwner owner, ResultInfo resultInfo) {
        this.owner = owner;
        this.resultInfo = resultInfo;
    }

    @Override
    public final void run() {
        // Does nothing if the owner stopped resolving before this ran.
        if (!this.owner.isResolving) {
            return;
        }
        ConnectionResult connectionResult = this.resultInfo.connectionResult;
        if (connectionResult.hasResolution()) {
            // This path starts the activity with request code 1, while the user-resolvable path
            // below passes 2.
            this.owner.mLifecycleFragment.startActivityForResult(GoogleApiActivity.zaa(this.owner.getActivity(), connectionResult.getResolution(), this.resultInfo.requestCode, false), 1);
        } else if (this.owner.availability.isUserResolvableError(connectionResult.getErrorCode())) {
            this.owner.availability.zaa(this.owner.getActivity(), this.owner.mLifecycleFragment, connectionResult.getErrorCode(), 2, this.owner);
        } else if (connectionResult.getErrorCode() == 18) {
            // ConnectionResult.SERVICE_UPDATING
            Dialog dialog = com.google.android.gms.common.b_2.zaa(this.owner.getActivity(), this.owner);
            // When executed, the task passed here reports completion to the owner and closes this
            // dialog.
            this.owner.availability.zaa(this.owner.getActivity().getApplicationContext(), new DismissDialogTask(this, dialog));
        } else {
            this.owner.onUnresolvableError(connectionResult, this.resultInfo.requestCode);
        }
    }
}
