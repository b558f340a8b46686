/*
 * Robolectric tests that open the analysis board through the main menu's ANALYZE item, with
 * TalmenexApp.s_enableAnalyze switched on, and drive it as a user would: taps on the board view,
 * clicks on buttons and move-list rows, option items and dialog lists. start captures the game
 * activity and its board view, which the other helpers read. Moves are played by tapping the
 * points of the engine's legal moves after frame has drawn the board, because drawing is what
 * places the point and button rectangles.
 */
package dorvebex.games.turnBasedGames.talmenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static dorvebex.games.turnBasedGames.talmenex.BoardTouch.frame;
import static dorvebex.games.turnBasedGames.talmenex.BoardTouch.idle;
import static dorvebex.games.turnBasedGames.talmenex.BoardTouch.idleUntil;
import static dorvebex.games.turnBasedGames.talmenex.BoardTouch.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.database.GameDatabase;
import app.game.notation.MoveEntry;
import app.talmenex.TalmenexApp;
import app.talmenex.TalmenexPreferences;
import dorvebex.games.turnBasedGames.gui.GameController;
import dorvebex.games.turnBasedGames.gui.GameMode;
import dorvebex.games.turnBasedGames.gui.Move;
import dorvebex.games.turnBasedGames.gui.Player;

/** The analysis board, as a user reaches it from the main menu's Analysis item. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalysisTest
{
	@Rule
	public final RunningClock m_clock = new RunningClock();

	/**
	 * Set by start; playPositionAgainstTheComputer replaces both with the game opened from the
	 * position setup, so later helper calls act on that game.
	 */
	private TalmenexActivityGame m_game;
	private TalmenexBoardView m_board;

	/**
	 * Builds and sets up the activity that a has asked to start, with the same intent and so with
	 * its extras; a start must be pending, since getNextStartedActivity gives null otherwise.
	 */
	private static Activity started(Activity a)
	{
		Intent i = shadowOf(a).getNextStartedActivity();
		try
		{
			return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
		}
		catch (ClassNotFoundException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Creates a's options menu on a fresh RoboMenu and selects the item with the given id; the
	 * assertion names the id when the menu lacks it.
	 */
	private static void menu(Activity a, int id)
	{
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		MenuItem item = menu.findItem(id);
		assertTrue("menu item " + id, item != null);
		a.onOptionsItemSelected(item);
	}

	/**
	 * Depth-first search: v itself when it matches, else the first match among its descendants in
	 * child order, or null; the loop's instanceof test stops it at leaf views.
	 */
	private static <T extends View> T find(View v, Class<T> c)
	{
		if (c.isInstance(v))
			return c.cast(v);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
		{
			T t = find(((ViewGroup) v).getChildAt(i), c);
			if (t != null)
				return t;
		}
		return null;
	}

	private static ListView dialogList()
	{
		return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
	}

	private void start()
	{
		// Switched on before the main activity and its menu exist.
		TalmenexApp.s_enableAnalyze = true;
		Activity main = Robolectric.buildActivity(TalmenexActivityMain.class).setup().get();
		menu(main, TalmenexApp.ANALYZE);
		m_game = (TalmenexActivityGame) started(main);
		// Six 50 ms steps of the main looper, so the started game's posted work has run before its
		// view is read.
		idle(300);
		m_board = (TalmenexBoardView) m_game.gameView();
	}

	private void click(int id)
	{
		m_game.findViewById(id).performClick();
		idle(200);
	}

	private void roll()
	{
		// Draws first so m_throwDiceBtnRect is placed for the current state before it is tapped.
		frame(m_board);
		tap(m_board, m_board.m_throwDiceBtnRect);
		idle(200);
	}

	/** Plays the i-th legal move by touching its points; returns its notation. */
	private String play(int i)
	{
		TalmenexMove m = (TalmenexMove) m_board.getMoveList().get(i);
		// Taken before the touches, while the status is still the one the notation is written
		// from.
		String notation = m.toNotation(m_board.talmenexStatus());
		frame(m_board);
		// The point rectangles are kept per player; the mover's set maps the move's point numbers
		// to the places to tap.
		RectF[] points = m_board.m_rectPoints[m_board.talmenexStatus().getPlayerToMove()];
		for (int k = 0; k < m.getNumMovements(); k++)
		{
			tap(m_board, points[m.getFrom(k)]);
			tap(m_board, points[m.getTo(k)]);
		}
		idle(200);
		return notation;
	}

	private String position()
	{
		TalmenexStatus s = m_board.talmenexStatus();
		// One string per position, so equal strings mean the same pieces, side to move and dice.
		return Arrays.deepToString(s.m_pieces) + " to move " + s.getPlayerToMove() + " dice " + Arrays.toString(s.getDice());
	}

	private List<String> legalMoves()
	{
		List<String> moves = new ArrayList<>();
		for (Move m : m_board.getMoveList())
			moves.add(m.toNotation(m_board.talmenexStatus()));
		return moves;
	}

	private String text(int id)
	{
		return ((TextView) m_game.findViewById(id)).getText().toString();
	}

	private void assertAnalysed()
	{
		String move = text(R.id.tvAnalysedMove), score = text(R.id.tvAnalysedScore);
		assertTrue(move + " in " + legalMoves(), legalMoves().contains(move));
		// The score label is read as a number once its "=" is dropped, so "= 1.25" gives 1.25, and
		// must match the controller's score times scoreScale to within 0.05.
		assertEquals(m_board.controller().m_analyzedScore * m_game.scoreScale(), Float.parseFloat(score.replace("=", "").trim()), 0.05f);
	}

	private View ply(int row, int player)
	{
		ListView list = m_game.findViewById(R.id.moveList);
		// Builds the row's view from the adapter without recycling, then takes its first-player
		// label for player 0, else its second-player label.
		return list.getAdapter().getView(row, null, list).findViewById(player == 0 ? R.id.lblMoveP1 : R.id.lblMoveP2);
	}

	@Test
	public void bothSidesMoveByTouchAndAnalysisFollows()
	{
		start();
		click(R.id.tbtnAnalyze);
		assertAnalysed();
		int first = m_board.talmenexStatus().getPlayerToMove();
		String a = play(0);
		// Right after a move the analysed-move label is empty; analysis shows again once the next
		// player has rolled.
		assertEquals("", text(R.id.tvAnalysedMove));
		roll();
		assertEquals(1 - first, m_board.talmenexStatus().getPlayerToMove());
		assertAnalysed();
		String b = play(0);
		// Row 0 holds the first move of each side, so its two labels read as both plays joined.
		assertEquals(a + b, ((TextView) ply(0, 0)).getText().toString() + ((TextView) ply(0, 1)).getText());
		assertEquals(first, m_board.talmenexStatus().getPlayerToMove());
	}

	@Test
	public void backForwardMoveListAndVariation()
	{
		start();
		// Snapshots: p0 before any move, p1 after move a but before the roll, p1Rolled after the
		// roll, p2 after the reply.
		String p0 = position();
		String a = play(0);
		String p1 = position();
		roll();
		String p1Rolled = position();
		play(0);
		String p2 = position();
		click(R.id.btnPrevMove);
		// A step back from p2 keeps the roll made before the undone move; a second step goes
		// straight to the start, skipping p1.
		assertEquals(p1Rolled, position());
		click(R.id.btnPrevMove);
		assertEquals(p0, position());
		click(R.id.btnNextMove);
		assertEquals(p1, position());
		click(R.id.btnNextMove);
		assertEquals(p2, position());
		click(R.id.btnPrevMove);
		assertEquals(p1Rolled, position());
		click(R.id.btnPrevMove);
		// From p0, clicking the second label of row 0 jumps to the position after that ply.
		ply(0, 1).performClick();
		assertEquals(p2, position());

		click(R.id.btnPrevMove);
		click(R.id.btnPrevMove);
		// From p0 again, a different first move starts a variation: row 0 then lists a and b as
		// the alternatives of its first ply, and the notation still holds a.
		String b = play(1);
		ListView list = m_game.findViewById(R.id.moveList);
		assertEquals(Arrays.asList(a, b), ((MoveEntry) list.getAdapter().getItem(0)).alternatives(0));
		assertTrue(m_board.notation().contains(a));
		ply(0, 0).performClick();
		// Clicking the ply opens a dialog of its alternatives; choosing the first returns to line
		// a, at p1.
		dialogList().performItemClick(null, 0, 0);
		idle(200);
		assertEquals(p1, position());
	}

	@Test
	public void openAndDeleteSavedGames()
	{
		// The parenthesised ply is an alternative to the one before it, kept as a variation.
		String saved = "1. 6-4: 24/18 13/9 5-3: 13/8 13/10 ( 5-3: 24/21/16* ) 2. 2-1: 9/7 8/7";
		start();
		GameDatabase db = new GameDatabase(m_game);
		int variant = TalmenexPreferences.instance(m_game).getRulesVariantID();
		for (int i = 0; i < 2; i++)
		{
			ContentValues v = new ContentValues();
			v.put("player1", "Ann" + i);
			v.put("player2", "Bob");
			v.put("notation", i == 0 ? saved : "1. 3-1: 8/5 6/5");
			v.put("date", 2000 - i);
			v.put("variant", variant);
			db.getWritableDatabase().insert("games", null, v);
		}
		db.close();

		click(R.id.btnOpen);
		ListView list = dialogList();
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		idle(200);
		TalmenexStatus s = m_board.talmenexStatus();
		assertEquals(2, s.m_pieces[0][7]);
		assertEquals(1, s.m_pieces[1][10]);
		assertEquals(1, s.getPlayerToMove());
		ListView moves = m_game.findViewById(R.id.moveList);
		// Seat 1's first ply lists the main line's move, then the parenthesised one.
		assertEquals(Arrays.asList("5-3: 13/8 13/10", "5-3: 24/21/16*"), ((MoveEntry) moves.getAdapter().getItem(0)).alternatives(1));

		m_game.onOptionsItemSelected(new RoboMenuItem(TalmenexApp.COPY_NOTATION));
		String copied = ((ClipboardManager) m_game.getSystemService(ClipboardManager.class)).getPrimaryClip().getItemAt(0).getText().toString();
		// Runs of whitespace collapse to one space, so line breaks in the copied text do not
		// matter; the saved text must end it.
		assertTrue(copied, copied.replaceAll("\\s+", " ").trim().endsWith(saved));
		assertEquals(m_game.getString(R.string.confirmCopiedNotation), ShadowToast.getTextOfLatestToast());

		click(R.id.btnOpen);
		list = dialogList();
		// A long click on the second row asks before deleting; in this dialog the negative button
		// is the one that deletes, as the counts after it show.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(200);
		assertEquals(1, dialogList().getAdapter().getCount());
		assertEquals(1, db.getTopList(0, variant).size());
	}

	@Test
	public void playPositionAgainstTheComputer()
	{
		start();
		play(0);
		String p1 = Arrays.deepToString(m_board.talmenexStatus().m_pieces);
		menu(m_game, TalmenexApp.PLAY_POSITION);
		Activity setup = started(m_game);
		assertTrue(setup instanceof TalmenexActivity1PFromPos);
		setup.findViewById(R.id.button_start).performClick();
		m_game = (TalmenexActivityGame) started(setup);
		m_board = (TalmenexBoardView) m_game.gameView();
		assertEquals(GameMode.singlePlayer, m_game.gameMode());
		assertEquals(p1, Arrays.deepToString(m_board.talmenexStatus().m_pieces));
		// The computer may move first; waits, in looper steps, until the side to move is human.
		idleUntil(() -> m_board.controller().player(m_board.talmenexStatus().getPlayerToMove()).kind == Player.PlayerKind.Human);
		GameController c = m_board.controller();
		assertTrue(c.player(0).kind != c.player(1).kind);
		assertEquals(Player.PlayerKind.Human, c.player(m_board.talmenexStatus().getPlayerToMove()).kind);
	}
}
