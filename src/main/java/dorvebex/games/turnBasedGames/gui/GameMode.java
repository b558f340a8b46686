/*
 * Lists game modes with integer IDs 0 to 4 and maps an ID back to its mode. The lookup is either
 * strict or falls back to singlePlayer with a log entry.
 */
package dorvebex.games.turnBasedGames.gui;

import android.util.Log;

import java.util.Arrays;

public enum GameMode {

	singlePlayer(0),
	twoPlayers(1),
	online(2),
	bluetooth(3),
	analysis(4);

	public int m_nID;

	GameMode(int id) {
		m_nID = id;
	}

	public int ID() {
		return m_nID;
	}

	public static GameMode getMode(int id) throws Exception {
		for (GameMode mode : GameMode.values())
			if (mode.ID() == id)
				return mode;

		throw (new Exception("invalid game mode"));
	}

	public static GameMode tryGetMode(int id) {
		try {
			return getMode(id);
		}
		catch (Exception e) {
			Log.e("EGameMode.tryGetMode", Arrays.toString(e.getStackTrace()));
		}

		// Reached only when no mode has the ID, for example 7.
		return GameMode.singlePlayer;
	}
}
