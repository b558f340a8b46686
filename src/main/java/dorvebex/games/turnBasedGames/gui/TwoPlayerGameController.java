/*
 * Hot-seat play on one device: both seats are Human, so every turn is local.
 */
package dorvebex.games.turnBasedGames.gui;

import app.game.core.GameEngine;

public abstract class TwoPlayerGameController extends GameController {


	@Override
	public abstract void passMove();


	@Override
	public boolean isHumanTurn() {
		// Always true, since both seats are Human.
		return true;
	}


	public TwoPlayerGameController(GameEngine engine, BaseGameStatus status) {

		super(GameMode.twoPlayers, engine, status);

		for (int i=0; i<2; i++)
			m_players[i]= new Player(Player.PlayerKind.Human, i);
	} 

	/**
	 * There is no background engine work to stop, so exits and setPause do nothing.
	 */
	@Override
	public void exits() {}

	@Override
	public void setPause(boolean bPause) {}

	@Override
	public void applyInfoAfterMove(int iGameRes) {}

	@Override
	public int undoMove() {		
		return super.undoMove();
	}
}
