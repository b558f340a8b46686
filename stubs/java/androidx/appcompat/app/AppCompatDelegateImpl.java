// Stands in for androidx.appcompat's AppCompatDelegateImpl: the fields and methods that the listeners use.
package androidx.appcompat.app;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.DecorContentParent;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;

public class AppCompatDelegateImpl
{
	public Window mWindow;
	public DecorContentParent mDecorContentParent;
	public View mActionModeView;
	public PopupWindow mActionModePopup;
	public Runnable mShowActionModePopup;
	public ViewPropertyAnimatorCompat mFadeAnim;

	public void endOnGoingFadeAnimation()
	{
	}

	public boolean shouldAnimateActionModeView()
	{
		// Always false, unlike the library, which returns true once its sub-decor is laid out.
		return false;
	}

	public PanelFeatureState o(int featureId)
	{
		return null;
	}

	public int updateStatusGuard(WindowInsetsCompat insets, Rect rectInsets)
	{
		return 0;
	}

	public static final class PanelFeatureState
	{
		public MenuBuilder menu;
	}
}
