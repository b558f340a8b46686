// Stands in for androidx.appcompat.view.menu.MenuBuilder: the option that BaseGameActivity sets by reflection, and close().
package androidx.appcompat.view.menu;

public class MenuBuilder
{
	void setOptionalIconsVisible(boolean visible)
	{
	}

	public void close()
	{
	}
}
