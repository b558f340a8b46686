// Stands in for androidx.appcompat.app.AppCompatDelegate: the app-wide night mode of the AppCompatActivity screens.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class AppCompatDelegate
{
	public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
	public static final int MODE_NIGHT_NO = 1;
	public static final int MODE_NIGHT_YES = 2;
	public static final int MODE_NIGHT_AUTO_BATTERY = 3;

	private static int s_nightMode = MODE_NIGHT_FOLLOW_SYSTEM;
	static final ArrayList<WeakReference<AppCompatActivity>> s_activities = new ArrayList<>();

	// Running screens whose night mode differs are recreated, as a configuration change would.
	public static void setDefaultNightMode(int mode)
	{
		// Any int is stored, unlike the library, which ignores an unknown mode; here such a mode
		// follows the system in nightBits.
		if (mode == s_nightMode)
			return;
		s_nightMode = mode;
		for (WeakReference<AppCompatActivity> ref : s_activities)
		{
			AppCompatActivity activity = ref.get();
			if (activity != null && !activity.isFinishing()
					&& (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != nightBits(activity))
				new Handler(Looper.getMainLooper()).post(activity::recreate);
		}
	}

	static int nightBits(Context context)
	{
		switch (s_nightMode)
		{
			case MODE_NIGHT_NO:
				return Configuration.UI_MODE_NIGHT_NO;
			case MODE_NIGHT_YES:
				return Configuration.UI_MODE_NIGHT_YES;
			case MODE_NIGHT_AUTO_BATTERY:
				return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isPowerSaveMode()
						? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
			default:
				return context.getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
		}
	}
}
