package dorvebex.games.turnBasedGames.gui;

import java.util.ArrayList;

public abstract class BaseGameStatus implements Cloneable {
	public byte m_nPlayerToMove;
	
	public BaseGameStatus() {
		m_nPlayerToMove = 0;
	}
	
	abstract public void applyMove(Move move);
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		BaseGameStatus cloned = (BaseGameStatus)super.clone();
		cloned.m_nPlayerToMove = m_nPlayerToMove;
		return cloned;
	}
	
	abstract public Move createMove(String strMove);
	abstract public Move createMoveFromNotation(String strMove);
		
	/**
	 * @return the playerToMove
	 */
	public byte getPlayerToMove() {
		return m_nPlayerToMove;
	}

	/**
	 * @param playerToMove the playerToMove to set
	 */
	public void setPlayerToMove(byte playerToMove) {
		this.m_nPlayerToMove = playerToMove;
	}

	abstract public boolean reset();
	
	public boolean isReadyForComputingMoves() {
		return true;
	}

	/**
	 * Returning null means there is no book move.
	 */
	public Move getBookMove( ArrayList<Move> vchildMoves, int nLevel) { return null; }

	/**
	 * By default a win counts as one point, with no talmenex or cube factor.
	 */
	public int getWinningPoints() { return 1; }

	/**
	 * By default no move changes the status before it is applied.
	 */
	public boolean applyMovePrecondition(Move move) {
		return false;
	}
}
