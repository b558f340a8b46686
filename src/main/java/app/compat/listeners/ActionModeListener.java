/*
 * Callbacks for supplying a support-library action mode, and for being told when one starts and
 * finishes.
 */
package app.compat.listeners;

import androidx.appcompat.view.ActionMode;

public interface ActionModeListener {
    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);

    void onSupportActionModeStarted(ActionMode mode);

    void onSupportActionModeFinished(ActionMode mode);
}
