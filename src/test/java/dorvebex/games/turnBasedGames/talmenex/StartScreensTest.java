/*
 * Drives the main screen, its options menu, the settings dialog, the rules screen, both setup
 * screens and the game screen under Robolectric. Every screen is opened through open(), which
 * keeps its controller in m_running. quitApp runs before and after each test and also inside
 * tests: it destroys those screens, then resets the preference and app singletons and the night
 * mode, so that the next main() starts like a new process. Tests that reopen screens after quitApp
 * check which settings survive that reset. A click only records the Intent it starts on the
 * activity's shadow, and next() builds that activity.
 */
package dorvebex.games.turnBasedGames.talmenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static dorvebex.games.turnBasedGames.talmenex.BoardTouch.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.game.core.Preferences.ColorMode;
import app.game.ui.BaseGameActivity;
import app.talmenex.TalmenexApp;
import app.talmenex.TalmenexPreferences;
import dorvebex.games.turnBasedGames.gui.BarPlayer;
import dorvebex.games.turnBasedGames.gui.BoardView;
import dorvebex.games.turnBasedGames.gui.GameMode;

/** The main menu, its options menu, settings, rules, the two setup screens and the game screen they open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreensTest
{
	/**
	 * Keeps SystemClock in step with real time during each test, so the waits in idle and press
	 * see time pass.
	 */
	@Rule
	public final RunningClock m_clock = new RunningClock();

	/**
	 * Holds controllers in the order they were opened. A controller's get() gives its current
	 * activity, so after the theme change recreates the main screen, m_running.get(0).get() is the
	 * new one.
	 */
	private final List<ActivityController<?>> m_running = new ArrayList<>();

	/**
	 * The screens are destroyed before the singletons are replaced, so their teardown still sees
	 * the old instances.
	 */
	@Before
	@After
	public void quitApp()
	{
		for (ActivityController<?> c : m_running)
			c.pause().stop().destroy();
		m_running.clear();
		// Lets work posted while the screens were destroyed run now, not after the reset.
		idle(100);
		// A new process: no app singletons, the night mode at its default.
		TalmenexPreferences.s_instance = new TalmenexPreferences(null);
		TalmenexApp.s_instance = null;
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
	}

	/**
	 * setup() takes the screen through create, start and resume, and the 200 ms idle lets work
	 * that it posted run before the test looks at it.
	 */
	private <T extends Activity> ActivityController<T> open(Class<T> c, Intent i)
	{
		ActivityController<T> ctl = Robolectric.buildActivity(c, i).setup();
		m_running.add(ctl);
		idle(200);
		return ctl;
	}

	private Activity main()
	{
		return open(TalmenexActivityMain.class, null).get();
	}

	/** Opens the screen that the last click started. */
	private Activity next(Activity from) throws Exception
	{
		// getNextStartedActivity removes the Intent it returns, so each click is checked against
		// its own Intent; if the click started nothing, i is null and the test fails here.
		Intent i = shadowOf(from).getNextStartedActivity();
		return open(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).get();
	}

	/**
	 * Searches depth first and returns the first TextView whose whole text matches exactly (case
	 * and spaces count), shown or not; it returns null when nothing matches.
	 */
	private static View byText(View v, String text)
	{
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
			return v;
		View found = null;
		for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			found = byText(((ViewGroup) v).getChildAt(i), text);
		return found;
	}

	private static void click(Activity a, String text)
	{
		// performClick calls the listener whether or not the view is enabled; press goes through
		// touch events to test the enabled state.
		byText(a.getWindow().getDecorView(), text).performClick();
		idle(100);
	}

	/** A finger pressing the view for ms, as a user does: a disabled button takes nothing. */
	private static void press(View v, long ms)
	{
		long t = SystemClock.uptimeMillis();
		// The touch is at (1,1), just inside the view's top-left corner.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// Time passes while the finger is down, so anything the press schedules for later can run
		// during the hold.
		idle(ms);
		// The UP event carries the DOWN time plus ms, so the view sees a hold of that length.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 1, 1, 0));
		// On UP the click is posted, not run at once, so this idle lets it happen.
		idle(50);
	}

	/**
	 * Each tap is a 50 ms press, so 51 taps take a little over five seconds.
	 */
	private static void tap(Activity a, int id, int times)
	{
		for (int i = 0; i < times; i++)
			press(a.findViewById(id), 50);
	}

	private static String text(Activity a, int id)
	{
		return ((TextView) a.findViewById(id)).getText().toString().trim();
	}

	private static Dialog dialog()
	{
		Dialog d = ShadowDialog.getLatestDialog();
		// A dialog that has been dismissed counts as none.
		return d != null && d.isShowing() ? d : null;
	}

	@Test
	public void mainMenuButtonsOpenTheirScreens() throws Exception
	{
		Activity main = main();
		// Bluetooth is reported as supported here, so its button shows; the online button stays
		// hidden.
		assertTrue(main.findViewById(R.id.btnStart2players_BT).isShown());
		assertFalse(main.findViewById(R.id.btnStart2players_OL).isShown());
		Object[][] buttons = { { "One player", TalmenexActivity1P.class }, { "Two players", TalmenexActivity2P.class },
			{ "Two players over Bluetooth", TalmenexActivity2P_BT.class }, { "Rules", TalmenexActivityRules.class } };
		for (Object[] b : buttons)
		{
			click(main, (String) b[0]);
			// Each button's screen is checked straight after its click, because next consumes the
			// Intent.
			assertEquals(b[1], next(main).getClass());
		}
		click(main, "Settings");
		assertTrue(dialog().findViewById(R.id.cbShowLastMove).isShown());

		// Support is turned off before a new main screen is built, so the check covers how a
		// screen reads Bluetooth support when it opens.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		assertFalse(main().findViewById(R.id.btnStart2players_BT).isShown());
	}

	@Test
	public void optionsMenuOpensSettingsRulesAndTheBrowser() throws Exception
	{
		Activity main = main();
		RoboMenu menu = new RoboMenu(main);
		// Fills the RoboMenu with the screen's real items, so findItem returns what the app
		// defines.
		main.onCreateOptionsMenu(menu);
		main.onOptionsItemSelected(menu.findItem(R.id.settings));
		assertTrue(dialog() != null);
		main.onOptionsItemSelected(menu.findItem(R.id.showrules));
		assertEquals(TalmenexActivityRules.class, next(main).getClass());
		// Each of these items starts an https ACTION_VIEW Intent, which is consumed and checked
		// one at a time.
		for (int id : new int[] { R.id.rateThisApp, R.id.dorvebexApps, R.id.privacyPolicy })
		{
			main.onOptionsItemSelected(menu.findItem(id));
			Intent i = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, i.getAction());
			assertEquals("https", i.getData().getScheme());
		}
	}

	@Test
	public void settingsPersistAcrossReopeningAndRestart()
	{
		Activity main = main();
		click(main, "Settings");
		Dialog d = dialog();
		// The box starts checked, so one click turns the preference off.
		d.findViewById(R.id.cbShowLastMove).performClick();
		assertFalse(TalmenexPreferences.currentInstance().isShowLastMove());
		ImageView preview = d.findViewById(R.id.ivPieceStylePreview);
		// Expected style after each step: k=0 is the start style 0, k=1 presses Next to 1, k=2
		// presses Prev back to 0, and k=3 presses Prev from 0 and wraps to 4.
		int[] pieces = { 0, 1, 0, 4 };
		for (int k = 0; k < pieces.length; k++)
		{
			Object before = preview.getBackground();
			if (k > 0)
				d.findViewById(k == 1 ? R.id.btnNextPieceStyle : R.id.btnPrevPieceStyle).performClick();
			assertEquals(pieces[k], TalmenexPreferences.currentInstance().getPiecesType());
			int side = ((BitmapDrawable) preview.getBackground()).getBitmap().getWidth();
			// The pixel at 35% of the preview's width on both axes must be the first
			// light-background colour of the current style.
			assertEquals(TalmenexPreferences.vPieceColorsLightBkg[pieces[k]][0],
				((BitmapDrawable) preview.getBackground()).getBitmap().getPixel((int) (side * 0.35f), (int) (side * 0.35f)));
			if (k > 0)
				assertNotSame(before, preview.getBackground());
		}
		d.dismiss();
		click(main, "Settings");
		assertFalse(((CheckBox) dialog().findViewById(R.id.cbShowLastMove)).isChecked());

		dialog().findViewById(R.id.rbDarkTheme).performClick();
		// Picking the dark theme closes the dialog and recreates the main screen.
		assertTrue(dialog() == null);
		idle(200);
		BaseGameActivity dark = (BaseGameActivity) m_running.get(0).get();
		assertNotSame(main, dark);
		assertEquals(ColorMode.Dark, TalmenexApp.instance().getCurrentDarkMode(dark));

		// A simulated restart: the dark mode, the unchecked box and piece style 4 must come back
		// from storage.
		quitApp();
		main = main();
		assertEquals(ColorMode.Dark, TalmenexApp.instance().getCurrentDarkMode((BaseGameActivity) m_running.get(0).get()));
		click(m_running.get(0).get(), "Settings");
		assertTrue(((CompoundButton) dialog().findViewById(R.id.rbDarkTheme)).isChecked());
		assertFalse(((CheckBox) dialog().findViewById(R.id.cbShowLastMove)).isChecked());
		assertEquals(4, TalmenexPreferences.currentInstance().getPiecesType());
	}

	@Test
	public void rulesScreenShowsTheRulesText() throws Exception
	{
		Activity main = main();
		click(main, "Rules");
		Activity rules = next(main);
		String shown = Html.fromHtml(rules.getString(R.string.rules_html)).toString();
		assertTrue(shown.contains("doubling cube"));
		assertTrue(byText(rules.getWindow().getDecorView(), shown).isShown());
	}

	@Test
	public void onePlayerSetupKeepsItsBoundsAndStartsTheGame() throws Exception
	{
		Activity main = main();
		click(main, "One player");
		Activity setup = next(main);
		// 51 taps run past the top, so the label shows the upper bound.
		tap(setup, R.id.btnPlusLevel, 51);
		assertEquals("100%", text(setup, R.id.label_level_value));
		tap(setup, R.id.btnMinusTime, 3);
		assertEquals("3", text(setup, R.id.label_time_value));
		// From 3, 118 more taps would pass 120, so 120 is the top of the range.
		tap(setup, R.id.btnPlusTime, 118);
		assertEquals("120", text(setup, R.id.label_time_value));
		// Quick taps: the repeat that one press queues must not step during the next press.
		tap(setup, R.id.btnPlusMatchPoints, 8);
		// The count goes up by 2 per step, and eight steps run past 15, so 15 is the top of the
		// range.
		assertEquals("15", text(setup, R.id.label_match_points_value));
		tap(setup, R.id.btnMinusMatchPoints, 1);
		assertEquals("13", text(setup, R.id.label_match_points_value));
		((EditText) setup.findViewById(R.id.etUsername)).setText("Ann");
		setup.findViewById(R.id.radio_start_android_means_dark_color).performClick();
		click(setup, "Start");
		Intent game = shadowOf(setup).getNextStartedActivity();
		assertEquals(TalmenexActivityGame.class.getName(), game.getComponent().getClassName());
		assertEquals(GameMode.singlePlayer.ordinal(), game.getIntExtra(BaseGameActivity.GAME_MODE, -1));
		// Choosing the android as the dark colour gives HUMAN_BEGIN false.
		assertFalse(game.getBooleanExtra(BaseGameActivity.HUMAN_BEGIN, true));

		// After the restart, the name, the colour choice, the time and the match points must come
		// back.
		quitApp();
		main = main();
		click(main, "One player");
		setup = next(main);
		assertEquals("Ann", text(setup, R.id.etUsername));
		assertTrue(((CompoundButton) setup.findViewById(R.id.radio_start_android_means_dark_color)).isChecked());
		assertEquals("120", text(setup, R.id.label_time_value));
		assertEquals("13", text(setup, R.id.label_match_points_value));
	}

	@Test
	public void twoPlayersSetupSwapsNamesAndRepeatsAHeldButton() throws Exception
	{
		Activity main = main();
		click(main, "Two players");
		Activity setup = next(main);
		((EditText) setup.findViewById(R.id.etUsername1)).setText("Ann");
		((EditText) setup.findViewById(R.id.etUsername2)).setText("Bob");
		setup.findViewById(R.id.btnSwapArrows).performClick();
		// After the swap the names trade fields, and Start saves field 1 as player 1.
		assertEquals("Bob", text(setup, R.id.etUsername1));
		// Held for 1 s: repeats at 400 and 900 ms, and the release steps once more.
		press(setup.findViewById(R.id.btnPlusMatchPoints), 1000);
		// Three steps of 2 give 7, so the count starts at 1.
		assertEquals("7", text(setup, R.id.label_match_points_value));
		press(setup.findViewById(R.id.btnPlusMatchPoints), 3000);
		assertEquals("15", text(setup, R.id.label_match_points_value));
		// At the top of the range the plus button is disabled, and taps on minus still work.
		assertFalse(setup.findViewById(R.id.btnPlusMatchPoints).isEnabled());
		tap(setup, R.id.btnMinusMatchPoints, 1);
		assertEquals("13", text(setup, R.id.label_match_points_value));
		click(setup, "Start");
		assertEquals("Bob", TalmenexPreferences.currentInstance().getUsernameP1());
		assertEquals("Ann", TalmenexPreferences.currentInstance().getUsernameP2());
		assertEquals(GameMode.twoPlayers.ordinal(), shadowOf(setup).getNextStartedActivity().getIntExtra(BaseGameActivity.GAME_MODE, -1));
	}

	@Test
	public void gameScreenOpensForBothModes() throws Exception
	{
		for (String mode : new String[] { "One player", "Two players" })
		{
			Activity main = main();
			click(main, mode);
			Activity setup = next(main);
			click(setup, "Start");
			Activity game = next(setup);
			idle(500);
			assertTrue(((ViewGroup) game.findViewById(R.id.board_holder)).getChildAt(0) instanceof BoardView);
			int bars = 0;
			for (int id : new int[] { R.id.bar_left_holder, R.id.bar_right_holder, R.id.bar_top_holder, R.id.bar_bottom_holder })
				for (int i = 0; i < ((ViewGroup) game.findViewById(id)).getChildCount(); i++)
					bars += ((ViewGroup) game.findViewById(id)).getChildAt(i) instanceof BarPlayer ? 1 : 0;
			// Across the four bar holders there must be exactly two BarPlayer views, one per side.
			assertEquals(mode, 2, bars);
			for (int id : new int[] { R.id.btnUndo, R.id.btnResign })
				assertTrue(game.findViewById(id).isShown());
			for (int id : new int[] { R.id.tbtnAnalyze, R.id.btnOpen, R.id.btnPrevMove, R.id.btnNextMove, R.id.loading })
				assertFalse(game.findViewById(id).isShown());
			// Resets between the two modes, so the second one starts from a new main screen.
			quitApp();
		}
	}
}
