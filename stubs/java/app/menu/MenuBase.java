// Stands in for androidx's SupportMenu.
package app.menu;

import android.view.Menu;

public interface MenuBase extends Menu
{
}
