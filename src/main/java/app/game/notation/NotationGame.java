package app.game.notation;

import java.util.ArrayList;
import java.util.List;

/**
 * The moves of a game as rows of two plies, and the position reached: halfMove counts the plies
 * played from the start, so row r holds plies 2r+1 and 2r+2.
 */
public class NotationGame
{
	private final List<MoveEntry> m_moves = new ArrayList<>();
	private int m_halfMove = 0;

	public void clear()
	{
		m_moves.clear();
		m_halfMove = 0;
	}

	public List<MoveEntry> moves()
	{
		return m_moves;
	}

	public MoveEntry lastMove()
	{
		return m_moves.get(m_moves.size() - 1);
	}

	public int halfMove()
	{
		return m_halfMove;
	}

	public void setHalfMove(int halfMove)
	{
		m_halfMove = halfMove;
	}

	public void incHalfMove()
	{
		m_halfMove++;
	}

	public void decHalfMove()
	{
		m_halfMove--;
	}
}
