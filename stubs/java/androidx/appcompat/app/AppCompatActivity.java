// Stands in for androidx.appcompat.app.AppCompatActivity: a framework Activity that follows AppCompatDelegate's night mode.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import java.lang.ref.WeakReference;

/**
 * Unlike the library class, no delegate, action bar or theme handling exists here; only night mode
 * is applied.
 */
public class AppCompatActivity extends Activity
{
	@Override
	protected void attachBaseContext(Context newBase)
	{
		super.attachBaseContext(newBase);
		int uiMode = newBase.getResources().getConfiguration().uiMode;
		int night = AppCompatDelegate.nightBits(newBase);
		if ((uiMode & Configuration.UI_MODE_NIGHT_MASK) != night)
		{
			Configuration config = new Configuration();
			config.uiMode = (uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
			applyOverrideConfiguration(config);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppCompatDelegate.s_activities.add(new WeakReference<>(this));
	}

	@Override
	protected void onDestroy()
	{
		AppCompatDelegate.s_activities.removeIf(ref -> ref.get() == null || ref.get() == this);
		super.onDestroy();
	}
}
