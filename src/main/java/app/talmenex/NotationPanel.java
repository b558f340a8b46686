package app.talmenex;

import app.game.ui.BaseGameActivity;
import dorvebex.games.turnBasedGames.gui.BaseGameStatus;
import dorvebex.games.turnBasedGames.gui.GameTree;

public class NotationPanel extends GameTree
{
	
	public NotationPanel()
	{
		
	}
	
	
	@Override	
	public void setFromNotation(final BaseGameActivity instance,
						        final String           history,
						        final BaseGameStatus   gameStatus)
	{
		// The history string is not parsed; this panel only empties its move tree.
		clear();
	}
}	// NotationPanel
