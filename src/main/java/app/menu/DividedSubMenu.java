package app.menu;

import android.view.SubMenu;

/**
 * Combines the shared MenuBase contract with Android's SubMenu.
 */
public interface DividedSubMenu extends MenuBase, SubMenu {

    /**
     * Set if item groups should be separated by divider.
     *
     * @param enabled
     *         If divider should be enabled.
     */
    @Override
    void setGroupDividerEnabled(boolean enabled);
}
