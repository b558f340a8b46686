/*
 * Single-player controller for Talmenex. It blocks moving to a status while a doubling offer of 2
 * or more is pending, and it throws the dice before moves when none are thrown yet. A passed move
 * goes to the board view.
 */
package app.talmenex;

import app.game.core.GameEngine;
import dorvebex.games.turnBasedGames.talmenex.TalmenexBoardView;
import dorvebex.games.turnBasedGames.talmenex.TalmenexStatus;
import dorvebex.games.turnBasedGames.gui.BaseGameStatus;
import dorvebex.games.turnBasedGames.gui.SinglePlayerGameController;

public class TalmenexSinglePlayerGame extends SinglePlayerGameController
{
	private byte passingMoveDiceOutcome[] = new byte[2];

	public TalmenexSinglePlayerGame(GameEngine gameEngine, BaseGameStatus initialStatus, int nBaseMaxTime, boolean bPlayFirst)
	{
		super(gameEngine, initialStatus, nBaseMaxTime, bPlayFirst);
	}

	/**
	 * A null status is accepted; otherwise an offer value of 0 or 1 allows the move and 2 or more
	 * blocks it.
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

	public boolean offerDoublingCube()
	{
		// Always returns true.
		return true;
	}

	/**
	 * The dice are thrown only when the offer value is below 2 and they have not been thrown yet.
	 * syncOperation runs afterwards in every case.
	 */
	@Override
	public void prepareGameStatusForMoves(Runnable syncOperation)
	{
		TalmenexStatus gs = (TalmenexStatus)m_gameView.gameStatus();
		if(gs.getDoublingOfferTo() < 2)
		{
			if(!gs.diceThrew())
				((TalmenexBoardView)m_gameView).throwDice();
			m_gameView.invalidate();
		}

		syncOperation.run();
	}
}
