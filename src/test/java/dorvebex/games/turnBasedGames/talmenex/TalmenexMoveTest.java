/*
 * Checks that a move written as notation reads back as an equal move for both players, since
 * notation depends on the side to move, and that clear() removes a pass.
 */
package dorvebex.games.turnBasedGames.talmenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class TalmenexMoveTest
{
	@Test
	public void notationReadsBackForEachPlayer()
	{
		// Each move is a list of from/to point pairs plus the two dice, where 25 is the bar and 0
		// is off.
		TalmenexMove[] written = {
			new TalmenexMove(new ArrayList<>(Arrays.asList((byte) 25, (byte) 20, (byte) 13, (byte) 8)), new byte[] { 5, 5 }),
			new TalmenexMove(new ArrayList<>(Arrays.asList((byte) 6, (byte) 0, (byte) 5, (byte) 0)), new byte[] { 6, 5 }),
			// Two checkers from 8, one of them just come from 13: not "13/8/3(2)".
			new TalmenexMove(new ArrayList<>(Arrays.asList((byte) 13, (byte) 8, (byte) 8, (byte) 3, (byte) 8, (byte) 3)), new byte[] { 5, 5 }) };
		for (byte player = 0; player < 2; player++)
			for (TalmenexMove move : written)
			{
				TalmenexStatus s = new TalmenexStatus();
				s.setPlayerToMove(player);
				TalmenexMove read = new TalmenexMove();
				read.setFromNotation(move.toNotation(s), s);
				assertEquals("player " + player + ": " + move.toNotation(s), move, read);
			}
	}

	@Test
	public void clearDropsAPass()
	{
		TalmenexMove move = new TalmenexMove();
		move.setFromString("2-1: Pass");
		move.clear();
		// After clear(), the move no longer counts as a pass.
		assertFalse(move.isPassMove());
	}
}
