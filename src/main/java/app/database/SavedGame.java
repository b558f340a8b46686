package app.database;

import java.util.Date;

/**
 * A game stored in the GameDatabase.
 */
public class SavedGame
{
	public long id;
	public String player1;
	public String player2;
	public String notation;
	public Date date;
}
