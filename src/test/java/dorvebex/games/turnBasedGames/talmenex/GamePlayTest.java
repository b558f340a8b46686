package dorvebex.games.turnBasedGames.talmenex;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static dorvebex.games.turnBasedGames.talmenex.BoardTouch.frame;
import static dorvebex.games.turnBasedGames.talmenex.BoardTouch.idle;
import static dorvebex.games.turnBasedGames.talmenex.BoardTouch.idleUntil;
import static dorvebex.games.turnBasedGames.talmenex.BoardTouch.tap;
import static dorvebex.games.turnBasedGames.talmenex.BoardTouch.touch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.talmenex.TalmenexPreferences;
import dorvebex.games.turnBasedGames.gui.BarPlayer;
import dorvebex.games.turnBasedGames.gui.GameController;
import dorvebex.games.turnBasedGames.gui.Move;
import dorvebex.games.turnBasedGames.gui.Player;

/** Games played as a user plays them: the main menu, the setup screen, touches on the board and the game's buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamePlayTest
{
	@Rule
	public final RunningClock m_clock = new RunningClock();

	private TalmenexActivityGame m_game;
	private ActivityController<? extends Activity> m_opened;
	private TalmenexBoardView m_board;

	/** Each test's app reads its own fresh preferences. */
	@Before
	public void freshPreferences()
	{
		TalmenexPreferences.s_instance.m_oContext = null;
	}

	private Activity open(Activity from, List<String> preMoves) throws Exception
	{
		Intent i = shadowOf(from).getNextStartedActivity();
		if (preMoves != null)
			i.putStringArrayListExtra("PreMoves", new ArrayList<>(preMoves));
		m_opened = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
		return m_opened.setup().get();
	}

	/** The setup screen behind a main menu button. */
	private Activity setup(int menuButton) throws Exception
	{
		Activity main = Robolectric.buildActivity(TalmenexActivityMain.class).setup().get();
		main.findViewById(menuButton).performClick();
		return open(main, null);
	}

	/**
	 * Clicks the given buttons of the setup screen, then Start, and waits for the opening roll. Given moves
	 * are played first, as for a saved game (the intent's PreMoves); seat 0 is then the first setup player.
	 */
	private void start(Activity setup, List<String> preMoves, int... buttons) throws Exception
	{
		for (int id : buttons)
		{
			View v = setup.findViewById(id);
			for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
				v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
			idle(50);
		}
		setup.findViewById(R.id.button_start).performClick();
		m_game = (TalmenexActivityGame) open(setup, preMoves);
		idle(300);
		m_board = (TalmenexBoardView) m_game.gameView();
	}

	private GameController c() { return m_board.controller(); }
	private TalmenexStatus status() { return m_board.talmenexStatus(); }
	private List<Move> line() { return c().currentLine(); }

	/** Green marks (the legal targets' outlines) inside r, on a fresh frame. */
	private int marks(RectF r)
	{
		Bitmap b = frame(m_board);
		int n = 0;
		for (int x = (int) r.left; x < r.right; x++)
			for (int y = (int) r.top; y < r.bottom; y++)
				n += Color.green(b.getPixel(x, y)) > 180 && Color.red(b.getPixel(x, y)) < 100 ? 1 : 0;
		return n;
	}

	private void roll()
	{
		frame(m_board);
		tap(m_board, m_board.m_throwDiceBtnRect);
	}

	/** The first legal move of the engine, played by touch: the first part by press and release, the rest by tapping source then target. */
	private TalmenexMove play()
	{
		frame(m_board);
		TalmenexMove m = (TalmenexMove) m_board.getMoveList().get(0);
		RectF[] r = m_board.m_rectPoints[status().getPlayerToMove()];
		touch(m_board, MotionEvent.ACTION_DOWN, r[m.getFrom(0)]);
		touch(m_board, MotionEvent.ACTION_UP, r[m.getTo(0)]);
		for (int i = 1; i < m.getNumMovements(); i++)
		{
			tap(m_board, r[m.getFrom(i)]);
			tap(m_board, r[m.getTo(i)]);
		}
		return m;
	}

	/** Waits for the human's turn before the roll, playing the opening roll first if the human won it. */
	private void humanToRoll()
	{
		for (int i = 0; i < 2; i++)
		{
			for (int t = 0; t < 100 && !c().isHumanTurn(); t++)
				idle(100);
			if (status().diceThrew())
				play();
		}
	}

	/**
	 * The human rolls; while that roll finds no legal move and passes the turn (the computer may have answered
	 * already), rolls again on the human's next turn, ten times at most.
	 */
	private void rollWithAMove()
	{
		roll();
		for (int i = 0; i < 10 && !(c().isHumanTurn() && status().diceThrew()); i++)
		{
			idleUntil(() -> !c().isPassMove() && c().isHumanTurn());
			roll();
		}
	}

	private void offerCube()
	{
		frame(m_board);
		tap(m_board, m_board.m_useDoublingCubeBtnRect);
		frame(m_board);
	}

	private static AlertDialog dialog()
	{
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && d.isShowing() ? d : null;
	}

	private static String text(AlertDialog d)
	{
		return shadowOf(d).getTitle() + "|" + shadowOf(d).getMessage();
	}

	private static void press(AlertDialog d, int button)
	{
		d.getButton(button).performClick();
		idle(300);
	}

	private static float clock(BarPlayer bar)
	{
		return ((Bundle) bar.onSaveInstanceState()).getFloat("time");
	}

	private void bearOffLastChecker()
	{
		roll();
		play();
		idle(300);
	}

	/** Seat 0 bears off all but one checker, left on its 2; the other side's move follows. */
	private static List<String> lastChecker(String theirs)
	{
		return Arrays.asList("6-5: 24/0(2) 13/0(5) 8/0(3) 6/0(4) 6/2", "6-5: " + theirs);
	}

	@Test
	public void humanMovesByTouchAfterTheOpeningRoll() throws Exception
	{
		start(setup(R.id.btnStart1player), null);
		for (int id : new int[] { R.id.btnUndo, R.id.btnResign })
			assertTrue(m_game.findViewById(id).isShown());
		for (int id : new int[] { R.id.tbtnAnalyze, R.id.btnOpen, R.id.btnPrevMove, R.id.btnNextMove, R.id.loading })
			assertFalse(m_game.findViewById(id).isShown());
		assertTrue(c().player(0).barPlayer.isShown() && c().player(1).barPlayer.isShown());
		assertEquals(Arrays.asList("Computer(50%)", "You"), Arrays.asList(c().player(0).Name(), c().player(1).Name()).stream().sorted().toList());
		// The opening roll: die 0 is the one of "You", who starts with the higher die.
		assertTrue(status().getDice(0) != status().getDice(1));
		assertEquals(c().isHumanTurn(), status().getDice(0) > status().getDice(1));
		humanToRoll();
		rollWithAMove();
		assertTrue(status().diceThrew());
		// Pressing a checker shows its legal targets, while 'available moves' is on.
		TalmenexMove m = (TalmenexMove) m_board.getMoveList().get(0);
		RectF[] r = m_board.m_rectPoints[status().getPlayerToMove()];
		touch(m_board, MotionEvent.ACTION_DOWN, r[m.getFrom(0)]);
		assertTrue(marks(r[m.getTo(0)]) > 0);
		TalmenexPreferences.instance(m_game).setShowAvailableMoves(false);
		assertEquals(0, marks(r[m.getTo(0)]));
		touch(m_board, MotionEvent.ACTION_UP, r[m.getFrom(0)]);
		int plies = line().size();
		assertEquals(m, play());
		assertEquals(m, line().get(plies));
		// The move completes the turn: the computer's now, unless (on a slow machine) it has answered already.
		assertTrue(line().size() > plies + 1 || !c().isHumanTurn());
		Player human = c().player(status().getPlayerToMove() ^ 1);
		assertTrue(((Bundle) human.barPlayer.onSaveInstanceState()).getFloat("time") > 0);
	}

	@Test
	public void computerRollsAndAnswersWithThreeSecondsPerMove() throws Exception
	{
		start(setup(R.id.btnStart1player), null, R.id.btnMinusTime, R.id.btnMinusTime);
		assertEquals(3, TalmenexPreferences.instance(m_game).getTimeXMove());
		humanToRoll();
		rollWithAMove();
		int plies = line().size() + 1;
		play();
		idleUntil(() -> line().size() > plies && c().isHumanTurn());
		assertEquals(plies + 1, line().size());
		assertTrue(((TalmenexMove) line().get(plies)).getDice(0) > 0);
		assertTrue(c().isHumanTurn());
		assertFalse(status().diceThrew());
	}

	@Test
	public void humanPassesWhenNoMoveExists() throws Exception
	{
		// The computer hits the blot on 18 and closes its home board. Its forced reply (as 6-6 here) is played at
		// once and clears the pass mark: then the game starts again from the same moves.
		int plies, starts = 0;
		do
		{
			start(setup(R.id.btnStart1player), Arrays.asList("6-5: 24/18 24/13", "6-5: 13/7 13/1(2) 13/2(2) 8/3(2) 8/4 6/4 6/5(2)"));
			assertEquals(1, status().getPiece(0, 25));
			plies = line().size();
			roll();
		} while (!c().isPassMove() && ++starts < 10);
		assertTrue(c().isPassMove());
		assertTrue(line().get(plies).isPassMove());
		assertFalse(c().isHumanTurn());
		idleUntil(() -> !c().isPassMove() && c().isHumanTurn());
		assertFalse(c().isPassMove());
		assertTrue(c().isHumanTurn());
	}

	@Test
	public void computerTakesTheCube() throws Exception
	{
		start(setup(R.id.btnStart1player), null);
		humanToRoll();
		offerCube();
		idleUntil(() -> status().getDoublingCubeValue() == 2 && c().isHumanTurn());
		assertEquals(2, status().getDoublingCubeValue());
		assertEquals(1 - status().getPlayerToMove(), status().getDoublingCubeOwner());
		assertTrue(c().isHumanTurn());
		frame(m_board);
		assertNull(m_board.m_useDoublingCubeBtnRect);
		assertNotNull(m_board.m_throwDiceBtnRect);
	}

	@Test
	public void humanTakesThenRefusesTheCube() throws Exception
	{
		start(setup(R.id.btnStart2players), null, R.id.btnPlusMatchPoints);
		play();
		String doubler = c().player(status().getPlayerToMove()).Name();
		offerCube();
		assertTrue(text(dialog()).contains(doubler + " offers to double the stakes to 2"));
		press(dialog(), BUTTON_POSITIVE);
		assertEquals(2, status().getDoublingCubeValue());
		assertEquals(1 - status().getPlayerToMove(), status().getDoublingCubeOwner());
		assertEquals(doubler, c().player(status().getPlayerToMove()).Name());
		roll();
		play();
		// The taker owns the cube and redoubles; the first doubler refuses and loses at the cube's value.
		String redoubler = c().player(status().getPlayerToMove()).Name();
		offerCube();
		press(dialog(), BUTTON_NEGATIVE);
		assertTrue(c().isEndedGame());
		frame(m_board);
		assertTrue(text(dialog()), text(dialog()).contains(redoubler + " wins.") && text(dialog()).contains(redoubler + ": 2/3"));
	}

	@Test
	public void undoTakesBackTheMoveAndTheComputersReply() throws Exception
	{
		start(setup(R.id.btnStart1player), null);
		humanToRoll();
		rollWithAMove();
		TalmenexStatus before = (TalmenexStatus) status().clone();
		int plies = line().size();
		play();
		idleUntil(() -> line().size() >= plies + 2 && c().isHumanTurn());
		assertEquals(plies + 2, line().size());
		m_game.findViewById(R.id.btnUndo).performClick();
		assertEquals(plies, line().size());
		assertTrue(c().isHumanTurn());
		assertTrue(Arrays.deepEquals(before.m_pieces, status().m_pieces) && Arrays.equals(before.m_vDice, status().m_vDice));
	}

	@Test
	public void resignAsksThenEndsTheGame() throws Exception
	{
		start(setup(R.id.btnStart1player), null);
		m_game.findViewById(R.id.btnResign).performClick();
		press(dialog(), BUTTON_NEGATIVE);
		assertFalse(c().isEndedGame());
		m_game.findViewById(R.id.btnResign).performClick();
		press(dialog(), BUTTON_POSITIVE);
		assertTrue(c().isEndedGame());
		assertEquals("You lost the match|Computer(50%) wins.\n", text(dialog()));
		press(dialog(), BUTTON_NEGATIVE);
		assertTrue(m_game.isFinishing());
	}

	@Test
	public void gameEndsWithBackgammonTimesTheCube() throws Exception
	{
		// The computer keeps a checker in the human's home board and has none off.
		start(setup(R.id.btnStart1player), lastChecker("24/20 24/13 8/13(3) 6/13(5)"),
				R.id.btnPlusMatchPoints, R.id.btnPlusMatchPoints, R.id.btnPlusMatchPoints);
		offerCube();
		idleUntil(() -> status().getDoublingCubeValue() == 2 && c().isHumanTurn());
		bearOffLastChecker();
		assertTrue(c().isEndedGame());
		assertTrue(text(dialog()), text(dialog()).startsWith("You won this game|") && text(dialog()).contains("You: 6/7\nComputer(50%): 0/7\nYou wins."));
		assertEquals("Next game", dialog().getButton(BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void matchIsPlayedToItsEnd() throws Exception
	{
		Activity setup = setup(R.id.btnStart2players);
		((EditText) setup.findViewById(R.id.etUsername1)).setText("Ann");
		((EditText) setup.findViewById(R.id.etUsername2)).setText("Bob");
		start(setup, lastChecker("24/13(2) 8/13(3) 6/13(5)"), R.id.btnPlusMatchPoints);
		bearOffLastChecker();
		assertTrue(text(dialog()), text(dialog()).contains("Ann: 2/3\nBob: 0/3\nAnn wins."));
		BarPlayer[] bars = { m_game.m_vPlayers[0].barPlayer, m_game.m_vPlayers[1].barPlayer };
		press(dialog(), BUTTON_POSITIVE);
		// The next game has clocks of its own: the last game's have stopped.
		float time = clock(bars[0]) + clock(bars[1]);
		idle(1000);
		assertEquals(time, clock(bars[0]) + clock(bars[1]), 0f);
		// The screen is recreated, as on rotation, and the match goes on with its points.
		m_opened.recreate();
		m_game = (TalmenexActivityGame) m_opened.get();
		idle(300);
		m_board = (TalmenexBoardView) m_game.gameView();
		assertFalse(c().isEndedGame());
		// The next game: Ann doubles before her roll and Bob refuses.
		play();
		if (!c().player(status().getPlayerToMove()).Name().equals("Ann"))
		{
			roll();
			play();
		}
		offerCube();
		press(dialog(), BUTTON_NEGATIVE);
		frame(m_board);
		assertTrue(text(dialog()), text(dialog()).startsWith("You won the match!|") && text(dialog()).contains("Ann: 3/3") && text(dialog()).contains("Bob: 0/3\n") && text(dialog()).contains("Ann wins."));
		assertEquals("Back to the game", dialog().getButton(BUTTON_NEUTRAL).getText().toString());
		press(dialog(), BUTTON_POSITIVE);
		m_board = (TalmenexBoardView) m_game.gameView();
		assertFalse(c().isEndedGame());
		assertEquals(0, m_game.getMatchPoints().get(0).size());
	}

	@Test
	public void twoPlayersTakeTurnsWithTheirNamesAndUndo() throws Exception
	{
		Activity setup = setup(R.id.btnStart2players);
		((EditText) setup.findViewById(R.id.etUsername1)).setText("Ann");
		((EditText) setup.findViewById(R.id.etUsername2)).setText("Bob");
		start(setup, null);
		assertEquals(Arrays.asList("Ann", "Bob"), Arrays.asList(c().player(0).Name(), c().player(1).Name()).stream().sorted().toList());
		int first = status().getPlayerToMove();
		play();
		assertEquals(1 - first, status().getPlayerToMove());
		assertTrue(c().isHumanTurn());
		roll();
		byte[] dice = status().getDice().clone();
		play();
		assertEquals(first, status().getPlayerToMove());
		assertEquals(2, line().size());
		m_game.findViewById(R.id.btnUndo).performClick();
		assertEquals(1, line().size());
		assertEquals(1 - first, status().getPlayerToMove());
		assertTrue(Arrays.equals(dice, status().getDice()));
	}

	@Test
	public void copyNotationFromTheOptionsMenu() throws Exception
	{
		start(setup(R.id.btnStart2players), null);
		frame(m_board);
		String notation = ((TalmenexMove) m_board.getMoveList().get(0)).toNotation(status());
		play();
		RoboMenu menu = new RoboMenu(m_game);
		m_game.onCreateOptionsMenu(menu);
		MenuItem item = null;
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().toString().equals("Copy notation"))
				item = menu.getItem(i);
		m_game.onOptionsItemSelected(item);
		String copied = m_game.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
		assertTrue(copied, copied.contains("1. " + notation));
		assertEquals("Game notation copied to the clipboard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksBeforeQuitting() throws Exception
	{
		start(setup(R.id.btnStart2players), null);
		for (int button : new int[] { BUTTON_NEGATIVE, BUTTON_POSITIVE })
		{
			m_game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			m_game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertEquals("Quit the game|Do you want to quit this game?", text(dialog()));
			press(dialog(), button);
			assertEquals(button == BUTTON_POSITIVE, m_game.isFinishing());
		}
	}
}
