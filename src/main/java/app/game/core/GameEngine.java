package app.game.core;

import java.util.ArrayList;

import dorvebex.games.turnBasedGames.gui.BaseGameStatus;
import dorvebex.games.turnBasedGames.gui.Move;

/**
 * A game engine: it lists the legal moves of a status, picks a move for the computer and tells
 * when a game has ended. It runs on its own thread.
 */
public interface GameEngine extends Runnable
{
	/** What setStatus is told about the status it receives; the ordinal is passed. */
	enum EngineEvent { Init, DoMove, UndoMove, Change }

	/** The result of checkWinDrawLose, seen from the player to move; the ordinal is returned. */
	enum Outcome { None, Win, Draw, Lose }

	void setStatus(BaseGameStatus status, int event);
	int computeMoveList(ArrayList<Move> moveList, BaseGameStatus status);
	int checkWinDrawLose(boolean hasMoves);
	Move getMove(BaseGameStatus status);
	Move getBestMoveIfPresent(BaseGameStatus status);
	int getLevel();
	void setLevel(int level);
	void setComputing(boolean isComputing, boolean ponder);
	boolean bestMoveIsBookMove();
	int getCurrentScore();
	boolean isDrawAcceptable(int playerIdx);
	void setPause(boolean pause, boolean stop);
	void exits();
	void prepareEngine();
	void changePlayerToMove();
}
