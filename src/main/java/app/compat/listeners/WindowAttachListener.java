/*
 * Tears down a delegate's transient window UI when its content frame detaches: decor popups, the
 * action mode popup and its pending show, any running fade, and the options panel menu. Attaching
 * does nothing.
 */
package app.compat.listeners;

import android.view.Window;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.DecorContentParent;

public class WindowAttachListener implements ContentFrameLayout.OnAttachListener {
    public final AppCompatDelegateImpl delegate;

    public WindowAttachListener(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDetachedFromWindow() {
        final DecorContentParent decorContentParent = delegate.mDecorContentParent;
        if (decorContentParent != null) {
            decorContentParent.dismissPopups();
        }

        if (delegate.mActionModePopup != null) {
            // Removes a show posted to the decor view, so a queued show does not run after detach.
            delegate.mWindow.getDecorView().removeCallbacks(delegate.mShowActionModePopup);
            if (delegate.mActionModePopup.isShowing()) {
                try {
                    delegate.mActionModePopup.dismiss();
                } catch (IllegalArgumentException e) {
                }
            }
            delegate.mActionModePopup = null;
        }

        delegate.endOnGoingFadeAnimation();

        final MenuBuilder menu = delegate.o(Window.FEATURE_OPTIONS_PANEL).menu;
        if (menu != null) {
            menu.close();
        }
    }

    @Override
    public void onAttachedFromWindow() {
    }
}
