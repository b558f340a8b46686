package app.talmenex;

import app.game.ui.BaseGameActivity;
import dorvebex.games.turnBasedGames.gui.BaseGameStatus;
import dorvebex.games.turnBasedGames.gui.GameTree;
import dorvebex.games.turnBasedGames.talmenex.TalmenexMove;

import java.util.Stack;

public class TalmenexGameTree extends GameTree
{
	
	public TalmenexGameTree()
	{
		
	}
	
	
	@Override	
	public void setFromNotation(final BaseGameActivity instance,
						        final String           history,
						        final BaseGameStatus   gameStatus)
	{
		// Rebuilds the move tree from the notation written by GameTree.notation: "N." numbers are
		// skipped, "( ... )" holds alternatives to the move before it, and the added " )" ends the
		// last move. The cursor ends on the main line's last move.
		clear();
		Stack<MoveNode> variations = new Stack<MoveNode>();
		String move = "";
		for (String token : (history + " )").trim().split("\\s+"))
		{
			boolean newMove = token.matches("\\d-\\d:|Double|Take");
			if (newMove || token.matches("\\d+\\.|[()]"))
			{
				if (move.length() > 0)
				{
					TalmenexMove m = new TalmenexMove();
					m.setFromNotation(move, gameStatus);
					gotoChild(m, variations.isEmpty());
				}
				move = newMove ? token : "";
				if (token.equals("("))
				{
					variations.push(current());
					gotoParent();
				}
				else if (token.equals(")") && !variations.isEmpty())
					setCurrent(variations.pop());
			}
			else
				move += " " + token;
		}
	}
}	// TalmenexGameTree
