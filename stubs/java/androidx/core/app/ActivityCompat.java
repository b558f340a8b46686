// Stands in for androidx.core.app.ActivityCompat: hands the permission request to the framework.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat
{
	public static void requestPermissions(Activity activity, String[] permissions, int requestCode)
	{
		activity.requestPermissions(permissions, requestCode);
	}
}
