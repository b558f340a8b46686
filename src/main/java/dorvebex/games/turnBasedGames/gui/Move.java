/*
 * Base for a game's moves. Subclasses supply parsing, validation, equality, cloning, rotation and
 * text, and share the pass and complete-move flags.
 */
package dorvebex.games.turnBasedGames.gui;

public abstract class Move {

	public boolean m_isPassMove = false;
	public boolean m_isCompleteMove = true;
	
	@Override
	public abstract boolean equals(Object rhs);

	public abstract boolean setFromString(String str);
	public abstract boolean setFromNotation(String str, BaseGameStatus status);
	public abstract boolean isValid();
	@Override
	public abstract Object clone() throws CloneNotSupportedException;
	public abstract void rotate(Object status);
	
	/**
	 * Resets only the pass flag; m_isCompleteMove keeps its value.
	 */
	public void clear() {
		m_isPassMove = false;
	}
	
	public boolean isPassMove() {
		return m_isPassMove;
	}
	
	@Override
	public abstract String toString();
	/**
	 * By default notation ignores the status and equals toString.
	 */
	public String toNotation(Object status) {
		return toString();
	}
	
	public void setPassMove(boolean isPass, BaseGameStatus status) {
		m_isPassMove = isPass;
	}
}
