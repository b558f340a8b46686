/*
 * Stores saved games in an SQLite table, one row each, and reads them back as SavedGame objects
 * sorted newest first. getTopList and select both go through the private query, which builds one
 * SavedGame per row and returns them. Every public call opens the database and closes it again
 * before returning, so no connection stays open between calls.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The saved games, one row each, with the rules variant they were played in. Dates are stored in
 * milliseconds.
 */
public class GameDatabase extends SQLiteOpenHelper
{
	/**
	 * The create, query and delete statements all use this one table name.
	 */
	private static final String TABLE = "games";

	public GameDatabase(Context context)
	{
		// The file is "games.db" at schema version 1; onUpgrade runs only if this number rises
		// above the version stored in an existing file.
		super(context, "games.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// The id is assigned by SQLite and is what select and delete look up; date holds epoch
		// milliseconds, and variant is the column getTopList filters on.
		db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, player1 TEXT, player2 TEXT, notation TEXT, date INTEGER, variant INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	/**
	 * The games of a variant, newest first; nMax 0 means all of them.
	 */
	public List<SavedGame> getTopList(int nMax, int variant)
	{
		// The limit goes to SQLite as text, and null means no LIMIT, so any nMax of 0 or below
		// returns every row; for example nMax 10 and variant 3 give "variant = ?" with "3" and
		// LIMIT "10".
		return query("variant = ?", String.valueOf(variant), nMax > 0 ? String.valueOf(nMax) : null);
	}

	public SavedGame select(long id)
	{
		// Since id is the primary key, at most one row can match, and an unknown id yields null.
		List<SavedGame> games = query("id = ?", String.valueOf(id), null);
		return games.isEmpty() ? null : games.get(0);
	}

	public void delete(long id)
	{
		getWritableDatabase().delete(TABLE, "id = ?", new String[] { String.valueOf(id) });
		// Closing here releases the handle; the next call reopens it through getReadableDatabase
		// or getWritableDatabase.
		close();
	}

	private List<SavedGame> query(String selection, String arg, String limit)
	{
		List<SavedGame> games = new ArrayList<SavedGame>();
		// The column order fixes the cursor indexes 0 to 4 read below; variant is filtered on but
		// not loaded into SavedGame.
		Cursor c = getReadableDatabase().query(TABLE, new String[] { "id", "player1", "player2", "notation", "date" },
				selection, new String[] { arg }, null, null, "date DESC", limit);
		while (c.moveToNext())
		{
			SavedGame game = new SavedGame();
			game.id = c.getLong(0);
			game.player1 = c.getString(1);
			game.player2 = c.getString(2);
			game.notation = c.getString(3);
			// A NULL date stays null instead of becoming a Date at epoch zero, which the adapter
			// shows as empty text.
			game.date = c.isNull(4) ? null : new Date(c.getLong(4));
			games.add(game);
		}
		// The cursor is closed before the helper, and both close even when no row matched.
		c.close();
		close();
		return games;
	}
}
