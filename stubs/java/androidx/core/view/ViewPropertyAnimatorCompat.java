// Stands in for androidx.core's ViewPropertyAnimatorCompat.
package androidx.core.view;

/**
 * Animates nothing and ignores listeners.
 */
public final class ViewPropertyAnimatorCompat
{
	public ViewPropertyAnimatorCompat alpha(float value)
	{
		return this;
	}

	public ViewPropertyAnimatorCompat setListener(ViewPropertyAnimatorListener listener)
	{
		return this;
	}
}
