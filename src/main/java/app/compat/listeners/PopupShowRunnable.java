/*
 * Shows a delegate's action mode popup across the top of the window and reveals its view. When the
 * delegate allows animation the view fades in from transparent; otherwise it appears at once at
 * full opacity.
 */
package app.compat.listeners;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class PopupShowRunnable implements Runnable {
    public final AppCompatDelegateImpl delegate;

    public PopupShowRunnable(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        delegate.mActionModePopup.showAtLocation(delegate.mActionModeView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        // Called before mFadeAnim is replaced below, so an earlier fade is ended rather than just
        // dropped.
        delegate.endOnGoingFadeAnimation();

        if (delegate.shouldAnimateActionModeView()) {
            delegate.mActionModeView.setAlpha(0.0f);
            // Animates alpha from the 0 set just above up to 1; the listener below makes the view
            // visible when the animation starts.
            delegate.mFadeAnim = ViewCompat.animate(delegate.mActionModeView).alpha(1.0f);
            delegate.mFadeAnim.setListener(new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(View view) {
                    delegate.mActionModeView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(View view) {
                    delegate.mActionModeView.setAlpha(1.0f);
                    delegate.mFadeAnim.setListener(null);
                    // Clearing the listener and the field on end marks that no fade is in
                    // progress.
                    delegate.mFadeAnim = null;
                }
            });
        } else {
            delegate.mActionModeView.setAlpha(1.0f);
            delegate.mActionModeView.setVisibility(View.VISIBLE);
        }
    }
}
