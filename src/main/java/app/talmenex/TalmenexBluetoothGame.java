/*
 * Bluetooth game controller for Talmenex. It hands a passed move to the board view's dice handling
 * and gives pause requests no effect.
 */
package app.talmenex;

import bluetooth.BluetoothConnectionManager;
import app.game.core.GameEngine;
import dorvebex.games.turnBasedGames.talmenex.TalmenexBoardView;
import dorvebex.games.turnBasedGames.gui.BaseGameStatus;
import dorvebex.games.turnBasedGames.gui.BluetoothGameController;

public class TalmenexBluetoothGame extends BluetoothGameController
{
	public TalmenexBluetoothGame(GameEngine gameEngine, BaseGameStatus initialStatus, boolean isServer, BluetoothConnectionManager btcm)
	{
		super(gameEngine, initialStatus, isServer, btcm);
	}

	/**
	 * m_gameView must be a TalmenexBoardView, or the cast throws ClassCastException.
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
