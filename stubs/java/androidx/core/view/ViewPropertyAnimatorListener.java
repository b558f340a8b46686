// Stands in for androidx.core's ViewPropertyAnimatorListener.
package androidx.core.view;

import android.view.View;

public interface ViewPropertyAnimatorListener
{
	void onAnimationStart(View view);

	void onAnimationEnd(View view);
}
