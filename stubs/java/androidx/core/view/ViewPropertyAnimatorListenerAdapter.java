// Stands in for androidx.core's ViewPropertyAnimatorListenerAdapter.
package androidx.core.view;

import android.view.View;

/**
 * Both callbacks do nothing; subclasses override either.
 */
public class ViewPropertyAnimatorListenerAdapter implements ViewPropertyAnimatorListener
{
	public void onAnimationStart(View view)
	{
	}

	public void onAnimationEnd(View view)
	{
	}
}
