/*
 * Finishes the fade-in of a delegate's action mode view. When the animation starts it shows the
 * view and announces it to accessibility. When it ends it pins the view fully opaque and drops the
 * delegate's fade animator.
 */
package app.compat.listeners;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class PopupAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
    public final AppCompatDelegateImpl delegate;

    public PopupAnimatorListener(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationStart(View view) {
        delegate.mActionModeView.setVisibility(View.VISIBLE);
        delegate.mActionModeView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);

        // The parent may be a ViewParent that is not a View, so insets are requested only when it
        // is a View.
        if (delegate.mActionModeView.getParent() instanceof View) {
            View parent = (View) delegate.mActionModeView.getParent();
            ViewCompat.requestApplyInsets(parent);
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        delegate.mActionModeView.setAlpha(1.0f);
        delegate.mFadeAnim.setListener(null);
        delegate.mFadeAnim = null;
    }
}
