package app.game.notation;

import java.util.List;

/** One row of the move list: the plies of both players and, for each, the alternatives played. */
public class MoveEntry
{
	private final String[] m_plies = new String[2];
	@SuppressWarnings("unchecked")
	private final List<String>[] m_alternatives = new List[2];

	public MoveEntry(String ply0, String ply1)
	{
		m_plies[0] = ply0;
		m_plies[1] = ply1;
	}

	public String ply(int player)
	{
		return m_plies[player];
	}

	/** A null ply clears that ply and its alternatives. */
	public void setPly(int player, String ply)
	{
		m_plies[player] = ply;
		if (ply == null)
			m_alternatives[player] = null;
	}

	public List<String> alternatives(int player)
	{
		return m_alternatives[player];
	}

	public void setAlternatives(int player, List<String> alternatives)
	{
		m_alternatives[player] = alternatives;
	}
}
