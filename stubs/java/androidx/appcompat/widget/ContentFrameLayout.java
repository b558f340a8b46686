// Stands in for androidx.appcompat's ContentFrameLayout.
package androidx.appcompat.widget;

public class ContentFrameLayout
{
	public interface OnAttachListener
	{
		void onDetachedFromWindow();

		void onAttachedFromWindow();
	}
}
