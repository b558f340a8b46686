/*
 * Plays an online Talmenex game as an OnlineGameController, built from the engine, the starting
 * status, who plays first and the connection manager.
 */
package app.talmenex;

import app.chess.OnlineConnectionManager;
import app.game.core.GameEngine;
import dorvebex.games.turnBasedGames.talmenex.TalmenexBoardView;
import dorvebex.games.turnBasedGames.gui.BaseGameStatus;
import dorvebex.games.turnBasedGames.gui.OnlineGameController;

/**
 * The online game: as TalmenexBluetoothGame for Bluetooth, setPause does nothing.
 */
public class TalmenexOnlineGame extends OnlineGameController
{
	public TalmenexOnlineGame(GameEngine gameEngine, BaseGameStatus initialStatus, boolean bPlayFirst, OnlineConnectionManager olcm)
	{
		super(gameEngine, initialStatus, bPlayFirst, olcm);
	}

	/**
	 * m_gameView must be a TalmenexBoardView here, or the cast throws ClassCastException.
	 */
	@Override
	public void passMove()
	{
		((TalmenexBoardView)m_gameView).setPassingMoveDiceOutcome();
	}

	@Override
	public void setPause(boolean pause)
	{
		// Ignore Pause / Unpause
	}
}
