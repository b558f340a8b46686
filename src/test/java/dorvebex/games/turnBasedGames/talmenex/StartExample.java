package dorvebex.games.turnBasedGames.talmenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.talmenex.TalmenexApp;

/**
 * The start example: runs the app under Robolectric, which stands in for the Android host.
 * It starts the launcher activity, then does the steps of -Dsteps, separated by '|':
 * a view's or a menu item's text clicks it, "tap X,Y" taps the screen, "wait MS" lets time pass.
 * After each step it prints the texts on the screen and writes target/screens/NN.png.
 * -Danalyze=true and -Donline=true set TalmenexApp.s_enableAnalyze and s_enableOnline.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample
{
	@Rule
	public final RunningClock m_clock = new RunningClock();

	private ActivityController<? extends Activity> m_controller;
	private Activity m_activity;
	private int m_screen;

	@Test
	public void start() throws Exception
	{
		TalmenexApp.s_enableAnalyze = Boolean.getBoolean("analyze");
		TalmenexApp.s_enableOnline = Boolean.getBoolean("online");
		m_controller = Robolectric.buildActivity(TalmenexActivityMain.class).setup();
		m_activity = m_controller.get();
		show();
		for (String step : System.getProperty("steps", "").split("\\|"))
		{
			if (step.isBlank())
				continue;
			System.out.println("> " + step);
			if (step.startsWith("wait "))
				idle(Long.parseLong(step.substring(5).trim()));
			else if (step.startsWith("tap "))
				tap(step.substring(4).split(","));
			else if (!click(top(), step.trim()) && !clickMenu(step.trim()))
				System.out.println("  (nothing shows \"" + step.trim() + "\")");
			idle(100);
			// A screen recreated (e.g. for a new night mode) is the controller's new activity.
			m_activity = m_controller.get();
			Intent next = shadowOf(m_activity).getNextStartedActivity();
			if (next != null && next.getComponent() != null)
			{
				Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				m_controller = Robolectric.buildActivity(c, next).setup();
				m_activity = m_controller.get();
				idle(100);
			}
			else if (next != null)
				System.out.println("  intent " + next.getAction() + " " + next.getData());
			show();
		}
	}

	private static void idle(long ms)
	{
		for (long t = 0; t < ms; t += 50)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** The view on top: the showing dialog's, else the activity's. */
	private View top()
	{
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d.getWindow().getDecorView() : m_activity.getWindow().getDecorView();
	}

	private static boolean click(View v, String text)
	{
		if (!v.isShown())
			return false;
		if (v instanceof TextView && text.equalsIgnoreCase(((TextView) v).getText().toString().trim()))
			return v.performClick();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (click(((ViewGroup) v).getChildAt(i), text))
					return true;
		return false;
	}

	private boolean clickMenu(String title)
	{
		RoboMenu menu = new RoboMenu(m_activity);
		m_activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++)
		{
			MenuItem item = menu.getItem(i);
			if (item.getTitle() != null && title.equalsIgnoreCase(item.getTitle().toString()))
				return m_activity.onOptionsItemSelected(item);
		}
		return false;
	}

	private void tap(String[] xy)
	{
		float x = Float.parseFloat(xy[0].trim()), y = Float.parseFloat(xy[1].trim());
		long now = SystemClock.uptimeMillis();
		View root = top();
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	private void show() throws Exception
	{
		System.out.println("== " + m_activity.getClass().getSimpleName());
		print(m_activity.getWindow().getDecorView(), "  ");
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing())
		{
			System.out.println("  [dialog]");
			print(d.getWindow().getDecorView(), "    ");
		}
		File dir = new File("target/screens");
		dir.mkdirs();
		File f = new File(dir, String.format("%02d.png", m_screen++));
		View root = top();
		Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(f))
		{
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  screen: " + f.getPath());
	}

	private static void print(View v, String indent)
	{
		if (!v.isShown())
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println(indent + ((TextView) v).getText().toString().replace('\n', ' '));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent);
	}
}
