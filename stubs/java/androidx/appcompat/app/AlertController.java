// Stands in for androidx.appcompat's AlertController: the scroll-indicator helper that the listeners call.
package androidx.appcompat.app;

import android.view.View;

public class AlertController
{
	public static void manageScrollIndicators(View v, View upIndicator, View downIndicator)
	{
	}
}
