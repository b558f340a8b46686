/*
 * Handles messages for a manager on the given looper. Message 1 runs a GuardedAction under the
 * manager's zab lock, message 2 rethrows the RuntimeException carried in obj on the handler's
 * thread, and any other code is only logged.
 */
package app.connection;

import android.os.Looper;
import android.os.Message;

import gmsbase.BaseHandler;
import logging.LogHelper;

public final class StateHandler extends BaseHandler {
    public final com.google.android.gms.common.api.internal.q_2 manager;

    public StateHandler(com.google.android.gms.common.api.internal.q_2 manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what == 1) {
            GuardedAction guardedAction = (GuardedAction) message.obj;
            com.google.android.gms.common.api.internal.q_2.zab(this.manager).lock();
            try {
                // Only run the action if its guard is still the current one
                if (com.google.android.gms.common.api.internal.q_2.zac(this.manager) == guardedAction.guard) {
                    guardedAction.perform();
                }
            } finally {
                com.google.android.gms.common.api.internal.q_2.zab(this.manager).unlock();
            }
        } else if (what != 2) {
            LogHelper.log(31, "Unknown message id: ", what, "GACStateManager");
        } else {
            // This moves an exception raised elsewhere onto the looper thread; if obj is not a
            // RuntimeException, the cast throws ClassCastException instead.
            throw ((RuntimeException) message.obj);
        }
    }
}
