/*
 * Analysis controller for a Talmenex game, built on AnalysableTurnGame with two overrides: which
 * statuses it may move to, and how a pass is made. The pass is handed to the board view, so
 * m_gameView must be a TalmenexBoardView.
 */
package app.talmenex;

import app.game.core.GameEngine;
import dorvebex.games.turnBasedGames.talmenex.TalmenexBoardView;
import dorvebex.games.turnBasedGames.talmenex.TalmenexStatus;
import dorvebex.games.turnBasedGames.gui.AnalysableTurnGame;
import dorvebex.games.turnBasedGames.gui.BaseGameStatus;

public class TalmenexAnalysisGame extends AnalysableTurnGame
{
	public TalmenexAnalysisGame(GameEngine gameEngine, BaseGameStatus initialStatus)
	{
		super(gameEngine, initialStatus);
	}

	@Override
	public boolean canMoveToThisStatus(BaseGameStatus status)
	{
		// Null is handled before the cast, so the cast below never sees null.
		if(status == null)
			return true;
		// Refuses statuses whose getDoublingOfferTo() exceeds 1; null passes.
		return ((TalmenexStatus)status).getDoublingOfferTo() <= 1;
	}

	@Override
	public void passMove()
	{
		((TalmenexBoardView)m_gameView).setPassingMoveDiceOutcome();
	}
}
