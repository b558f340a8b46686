// Stands in for androidx.core's NestedScrollView.
package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Plain FrameLayout here, unlike androidx's scrolling one.
 */
public class NestedScrollView extends FrameLayout
{
	public NestedScrollView(Context context)
	{
		super(context);
	}

	public interface OnScrollChangeListener
	{
		void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
	}
}
