/*
 * Forwards every content change notification to its SettingsCache owner's invalidate, ignoring
 * selfChange; it is registered with no Handler.
 */
package app.measurement;

import android.database.ContentObserver;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final SettingsCache owner;

    public SettingsObserver(SettingsCache owner) {
        super((Handler) null);
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
        owner.invalidate();
    }
}
