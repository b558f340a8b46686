/*
 * Two-player controller on one device for Talmenex. It applies the same doubling-offer rule as the
 * single-player controller and sends a passed move to the board view.
 */
package app.talmenex;

import app.game.core.GameEngine;
import dorvebex.games.turnBasedGames.talmenex.TalmenexBoardView;
import dorvebex.games.turnBasedGames.talmenex.TalmenexStatus;
import dorvebex.games.turnBasedGames.gui.BaseGameStatus;
import dorvebex.games.turnBasedGames.gui.TwoPlayerGameController;

public class TalmenexTwoPlayersGame extends TwoPlayerGameController
{
	private byte passingMoveDiceOutcome[] = new byte[2];

	public TalmenexTwoPlayersGame(GameEngine gameEngine, BaseGameStatus initialStatus)
	{
		super(gameEngine, initialStatus);
	}

	/**
	 * Null is accepted; a status whose doubling offer is 2 or more is refused, so values 0 and 1
	 * pass.
	 */
	@Override
	public boolean canMoveToThisStatus(BaseGameStatus status)
	{
		if(status == null)
			return true;
		return ((TalmenexStatus)status).getDoublingOfferTo() <= 1;
	}

	@Override
	public void passMove()
	{
		((TalmenexBoardView)m_gameView).setPassingMoveDiceOutcome();
	}
}
