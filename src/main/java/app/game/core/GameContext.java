package app.game.core;

import dorvebex.games.turnBasedGames.gui.BoardView;

/** A screen of the game, as the shared menu and settings code sees it. */
public interface GameContext
{
	/** The store that installed the app, by the installer's package name. */
	enum Market
	{
		google("com.android.vending"),
		other(null);

		private final String m_packageName;

		Market(String packageName)
		{
			m_packageName = packageName;
		}

		public String packageName()
		{
			return m_packageName;
		}
	}

	BoardView gameView();
	Market getMarket();
	void traceException(Throwable err, boolean userTriggered);
	void traceException(Throwable err, boolean userTriggered, String message);
}
