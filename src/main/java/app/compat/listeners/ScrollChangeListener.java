/*
 * Recomputes an alert's scroll indicators on every scroll of a NestedScrollView. It passes the
 * scroll view with the top and button panels given at construction; the scroll offsets are
 * ignored.
 */
package app.compat.listeners;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.core.widget.NestedScrollView;

public class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

    public final View mTopPanel;
    public final View mButtonPanel;

    public ScrollChangeListener(AlertController controller, View topPanel, View buttonPanel) {
        mTopPanel = topPanel;
        mButtonPanel = buttonPanel;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AlertController.manageScrollIndicators(v, mTopPanel, mButtonPanel);
    }
}
