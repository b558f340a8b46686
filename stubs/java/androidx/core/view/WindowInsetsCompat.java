// Stands in for androidx.core's WindowInsetsCompat.
package androidx.core.view;

/**
 * All insets read zero; replace returns unchanged.
 */
public class WindowInsetsCompat
{
	public int getSystemWindowInsetLeft()
	{
		return 0;
	}

	public int getSystemWindowInsetTop()
	{
		return 0;
	}

	public int getSystemWindowInsetRight()
	{
		return 0;
	}

	public int getSystemWindowInsetBottom()
	{
		return 0;
	}

	public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom)
	{
		return this;
	}
}
