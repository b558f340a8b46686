// Stands in for androidx.core's ViewCompat: the calls that the appcompat listeners make.
package androidx.core.view;

import android.view.View;

public class ViewCompat
{
	public static void requestApplyInsets(View view)
	{
		view.requestApplyInsets();
	}

	public static ViewPropertyAnimatorCompat animate(View view)
	{
		return new ViewPropertyAnimatorCompat();
	}

	public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets)
	{
		return insets;
	}
}
