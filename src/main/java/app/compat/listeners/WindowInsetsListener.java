/*
 * Lets a delegate adjust the top system-window inset through its status guard, then hands the
 * insets to the view's default handling.
 */
package app.compat.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsListener implements OnApplyWindowInsetsListener {

    public final AppCompatDelegateImpl delegate;

    public WindowInsetsListener(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int top = insets.getSystemWindowInsetTop();
        int newTop = delegate.updateStatusGuard(insets, null);

        // Insets are rebuilt only when the top changes. For example, a reported top of 63 and a
        // returned 0 give insets with left, right and bottom kept and top 0.
        if (top != newTop) {
            int left = insets.getSystemWindowInsetLeft();
            int right = insets.getSystemWindowInsetRight();
            int bottom = insets.getSystemWindowInsetBottom();

            insets = insets.replaceSystemWindowInsets(left, newTop, right, bottom);
        }

        return ViewCompat.onApplyWindowInsets(v, insets);
    }
}
