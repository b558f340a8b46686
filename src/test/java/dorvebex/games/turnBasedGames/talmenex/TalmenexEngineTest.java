/*
 * Checks the engine's legal-move list, the move it picks and the end-of-game scoring on small
 * made-up positions. status() builds a position from (point, count) pairs for each side. moves()
 * loads the position into the shared engine and returns each move's notation, in the order the
 * engine produced them. In both the expected strings and getPiece, point 25 is the bar, and the
 * count at point 0 is checkers borne off.
 */
package dorvebex.games.turnBasedGames.talmenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.game.core.GameEngine;
import dorvebex.games.turnBasedGames.gui.Move;

public class TalmenexEngineTest
{
	private final TalmenexEngine m_engine = new TalmenexEngine("");

	/** Only the given (point, count) checkers, each side in its own frame; the rest of the fifteen are off. */
	static TalmenexStatus status(int mover, int d0, int d1, int[] mine, int[] theirs)
	{
		// Lays out a position as m_pieces[player][point], where each side's points are counted
		// from its own side. Each side starts with 15 at point 0 (off), and each listed count
		// moves checkers from there. For example, mine {25,1,6,14} sets point 25 to 1 and point 6
		// to 14, which leaves 0 off.
		TalmenexStatus s = new TalmenexStatus();
		s.m_pieces = new byte[2][TalmenexStatus.NUM_CASES];
		s.setPlayerToMove((byte) mover);
		s.setDice(new byte[] { (byte) d0, (byte) d1 });
		int[][] sides = { mine, theirs };
		for (int k = 0; k < 2; k++)
		{
			// mine always goes to the mover's row and theirs to the other row, whichever player
			// moves.
			byte[] row = s.m_pieces[k == 0 ? mover : 1 - mover];
			row[0] = 15;
			for (int i = 0; i < sides[k].length; i += 2)
			{
				row[sides[k][i]] = (byte) sides[k][i + 1];
				row[0] -= sides[k][i + 1];
			}
		}
		return s;
	}

	private List<String> moves(TalmenexStatus s)
	{
		m_engine.setStatus(s, GameEngine.EngineEvent.Init.ordinal());
		ArrayList<Move> list = new ArrayList<>();
		m_engine.computeMoveList(list, s);
		List<String> result = new ArrayList<>();
		for (Move m : list)
			result.add(m.toNotation(s));
		return result;
	}

	@Test
	public void barCheckerEntersFirstWhereOpen()
	{
		// The other side holds my 19 and 20: a 6 or a 5 cannot enter.
		int[] theirs = { 6, 2, 5, 2, 24, 11 };
		// With dice 0-0 (no throw yet) there are no moves at all.
		assertEquals(Arrays.asList(), moves(status(0, 6, 5, new int[] { 25, 1, 6, 14 }, theirs)));
		assertEquals(Arrays.asList("6-4: bar/21/15"), moves(status(0, 6, 4, new int[] { 25, 1, 6, 14 }, theirs)));
		assertEquals(Arrays.asList(), moves(status(0, 0, 0, new int[] { 25, 1, 6, 14 }, theirs)));
	}

	@Test
	public void aLoneCheckerIsHit()
	{
		// The other side's point 20 is point 5 in the mover's own numbering, so 8/5* hits its
		// single checker.
		TalmenexStatus s = status(1, 3, 1, new int[] { 8, 1 }, new int[] { 20, 1, 24, 14 });
		assertEquals(Arrays.asList("3-1: 8/5*/4", "3-1: 8/7/4"), moves(s));
		s.applyMove(m_engine.getMove(s));
		// The hit checker goes to the other side's bar (25) and leaves point 20.
		assertEquals(1, s.getPiece(0, 25));
		assertEquals(0, s.getPiece(0, 20));
	}

	@Test
	public void bearingOffWithTheExactDieOrFromTheHighestPoint()
	{
		assertEquals(Arrays.asList("6-1: 5/off 3/2", "6-1: 5/4/off"), moves(status(0, 6, 1, new int[] { 5, 1, 3, 1 }, new int[] { 24, 15 })));
		// With a checker outside home nothing is borne off.
		assertEquals(Arrays.asList("2-1: 8/6/5", "2-1: 8/6 2/1"), moves(status(0, 2, 1, new int[] { 8, 1, 2, 1 }, new int[] { 13, 15 })));
	}

	@Test
	public void doublesPlayFourTimesWhereTheyCan()
	{
		// My 4 is held, so only two checkers moving twice use all four dice.
		assertEquals(Arrays.asList("3-3: 13/10(2) 10/7(2)"), moves(status(0, 3, 3, new int[] { 13, 2 }, new int[] { 21, 2, 24, 13 })));
	}

	@Test
	public void whenOnlyOneDieCanBePlayedItIsTheLarger()
	{
		// My 2 is held: 13/7 and 13/8 each stop there.
		assertEquals(Arrays.asList("6-5: 13/7"), moves(status(0, 6, 5, new int[] { 13, 1 }, new int[] { 23, 2, 24, 13 })));
	}

	@Test
	public void theComputerMoveIsLegalAndApplies()
	{
		// A fresh status is the opening position, with player 1 to move and a 3-1 thrown.
		TalmenexStatus s = new TalmenexStatus();
		s.setPlayerToMove((byte) 1);
		s.setDice(new byte[] { 3, 1 });
		List<String> legal = moves(s);
		Move move = m_engine.getMove(s);
		assertEquals("3-1: 8/5 6/5", move.toNotation(s));
		assertTrue(legal.contains(move.toNotation(s)));
		s.applyMove(move);
		assertEquals(2, s.getPiece(1, 5));
		// Applying a move passes the turn and clears the dice.
		assertEquals(0, s.getPlayerToMove());
		assertEquals(0, s.getDice(0));
	}

	@Test
	public void theLastCheckerOffEndsTheGameForSingleGammonOrBackgammonTimesTheCube()
	{
		// The losing side has one checker off (single game), none off (gammon), or none off and
		// one on the bar (backgammon).
		int[][] losers = { { 6, 14 }, { 6, 15 }, { 6, 14, 25, 1 } };
		for (int mover = 0; mover < 2; mover++)
			for (int kind = 0; kind < 3; kind++)
			{
				TalmenexStatus s = status(mover, 2, 1, new int[] { 1, 1 }, losers[kind]);
				s.m_doublingCubeValue = 2;
				m_engine.setStatus(s, GameEngine.EngineEvent.Init.ordinal());
				assertEquals(GameEngine.Outcome.None.ordinal(), m_engine.checkWinDrawLose(true));
				s.applyMove(m_engine.getMove(s));
				m_engine.setStatus(s, GameEngine.EngineEvent.DoMove.ordinal());
				assertEquals(GameEngine.Outcome.Lose.ordinal(), m_engine.checkWinDrawLose(false));
				// With the cube at 2, the winning points are 2, 4 and 6 for the three kinds, for
				// either side winning.
				assertEquals("winner " + mover + ", kind " + kind, 2 * (kind + 1), s.getWinningPoints());
			}
	}
}
