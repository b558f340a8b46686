package dorvebex.games.turnBasedGames.talmenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.game.ui.GameActivity;
import app.talmenex.TalmenexApp;
import dorvebex.games.turnBasedGames.gui.BoardView;

/**
 * The start example: runs the app under Robolectric, which stands in for the Android host.
 * It starts the launcher activity, then does the steps of -Dsteps, separated by '|':
 * a view's or a menu item's text clicks it, "tap X,Y" taps the screen, "wait MS" lets time pass, "play" plays the
 * human side's turns by touch until a dialog shows (the game's end).
 * After each step it prints the texts on the screen and writes target/screens/NN.png, with the board drawn in.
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
			else if (step.trim().equals("play"))
				play();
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
				ShadowActivity.IntentForResult signIn = shadowOf(m_activity).getNextStartedActivityForResult();
				if (signIn != null && signIn.intent.getComponent() == null)
				{
					// The sign-in stand-in has no screen of its own: the user signs in.
					shadowOf(m_activity).getNextStartedActivity();
					shadowOf(m_activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent(signIn.intent).putExtra("displayName", "Robin"));
					System.out.println("  signed in");
					idle(2000);
				}
			}
			else if (next != null)
				System.out.println("  intent " + next.getAction() + " " + next.getData());
			show();
		}
	}

	private static void idle(long ms) throws InterruptedException
	{
		// Real time passes, and SystemClock with it (RunningClock): the app's own threads run, and
		// the main looper runs what comes due.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(5))
			shadowOf(Looper.getMainLooper()).idle();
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
			{
				// the app's items for other screens answer false even when they handle the click
				m_activity.onOptionsItemSelected(item);
				return true;
			}
		}
		return false;
	}

	/** Rolls with the board's button and plays the engine's first legal move by tapping source then target. */
	private void play() throws InterruptedException
	{
		int touches = 0;
		for (int i = 0; i < 5000 && top() == m_activity.getWindow().getDecorView(); i++)
		{
			TalmenexBoardView board = (TalmenexBoardView) board();
			if (board == null)
				break;
			if (!board.isWaitingForMove())
			{
				idle(100);
				continue;
			}
			int[] at = new int[2];
			board.getLocationInWindow(at);
			drawBoard();
			List<RectF> taps = new ArrayList<>();
			if (!board.talmenexStatus().diceThrew())
				taps.add(board.m_throwDiceBtnRect);
			else if (!board.getMoveList().isEmpty())
			{
				TalmenexMove m = (TalmenexMove) board.getMoveList().get(0);
				RectF[] r = board.m_rectPoints[board.talmenexStatus().getPlayerToMove()];
				for (int k = 0; k < m.getNumMovements(); k++)
					taps.addAll(Arrays.asList(r[m.getFrom(k)], r[m.getTo(k)]));
			}
			for (RectF r : taps)
				tap(at[0] + r.centerX(), at[1] + r.centerY());
			touches += taps.size();
			idle(100);
		}
		BoardView board = board();
		if (board != null)
			System.out.println("  played with " + touches + " taps: " + board.controller().currentLine().size() + " plies, checkers off "
					+ ((TalmenexStatus) board.gameStatus()).getPiece(0, 0) + "-" + ((TalmenexStatus) board.gameStatus()).getPiece(1, 0));
	}

	private BoardView board()
	{
		return m_activity instanceof GameActivity ? ((GameActivity) m_activity).gameView() : null;
	}

	/** The board is a SurfaceView, whose drawing doesn't reach the window here: it is drawn through its own drawing. */
	private Bitmap drawBoard()
	{
		BoardView board = board();
		return board == null || board.getWidth() == 0 ? null : BoardTouch.frame(board);
	}

	private void tap(String[] xy)
	{
		tap(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
	}

	private void tap(float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		View root = top();
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	private void show() throws Exception
	{
		Bitmap board = drawBoard();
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
		if (board != null && root == m_activity.getWindow().getDecorView())
		{
			int[] at = new int[2];
			board().getLocationInWindow(at);
			new Canvas(b).drawBitmap(board, at[0], at[1], null);
		}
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
