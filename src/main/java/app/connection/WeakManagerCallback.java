/*
 * Holds the manager weakly so that a queued callback does not keep it alive. If the manager has
 * been collected by the time execute runs, nothing happens; otherwise o_2.zaa is called on it.
 */
package app.connection;

import java.lang.ref.WeakReference;

public final class WeakManagerCallback extends CallbackTask {
    public WeakReference<com.google.android.gms.common.api.internal.o_2> managerRef;

    public WeakManagerCallback(com.google.android.gms.common.api.internal.o_2 manager) {
        this.managerRef = new WeakReference<>(manager);
    }

    @Override
    public final void execute() {
        com.google.android.gms.common.api.internal.o_2 manager = this.managerRef.get();
        if (manager == null) {
            return;
        }
        com.google.android.gms.common.api.internal.o_2.zaa(manager);
    }
}
