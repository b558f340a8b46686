package app.game.core;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** What the board and its controller ask of the screen that hosts the game. */
public interface GameCallbacks
{
	/** Marks whose clock runs; -1 means nobody's. */
	void setTurn(byte nPlayer);
	void setEndedGame();
	void goToNextSubMatch();
	void startNewGame(Bundle[] vBundles);
	void quitGame(View view, boolean bConfirm);
	List<ArrayList<Integer>> getMatchPoints();
	void addNewMatchPoints(List<Integer> vPoints);

	String getEndGameDrawTitle();
	String getEndGameGenericTitle();
	String getEndGamePlayerWinTitle();
	String getEndGamePlayerLoseTitle();
	String getEndRoundDrawTitle();
	String getEndRoundGenericTitle();
	String getEndRoundPlayerWinTitle();
	String getEndRoundPlayerLoseTitle();
	String getStringDraw();
	/** A format with one %s for the winner's name, or null. */
	String getWinnerPlayerInformation();

	void updateAnalysedScore(String move, String sScore);
	void updateAnalysedScore(String sMove, int score);
}
