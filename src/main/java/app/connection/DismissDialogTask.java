/*
 * Runs after an update finishes: it tells the resolution's owner that the update completed, then
 * dismisses the dialog if it is still showing.
 */
package app.connection;

import android.app.Dialog;

public final class DismissDialogTask extends CallbackTask {
    public final Dialog dialog;
    public final ResolutionRunnable parent;

    public DismissDialogTask(ResolutionRunnable resolutionRunnable, Dialog dialog) {
        this.parent = resolutionRunnable;
        this.dialog = dialog;
    }

    @Override
    public final void execute() {
        this.parent.owner.onUpdateCompleted();
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
