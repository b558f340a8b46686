/*
 * Binds a list of SavedGame objects to rows of the dialog_db_match layout, filling four text views
 * per row. When a game has no date, its date field is left blank.
 */
package app.database;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.List;

import dorvebex.games.turnBasedGames.talmenex.R;

/**
 * One row per saved game: the players, the date and the notation.
 */
public class SavedGameAdapter extends ArrayAdapter<SavedGame>
{
	public SavedGameAdapter(Context context, List<SavedGame> games)
	{
		// The layout id given to ArrayAdapter is not used for display, because getView inflates
		// dialog_db_match itself.
		super(context, R.layout.dialog_db_match, games);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled row is reused as is; every text view is overwritten below, so no stale values
		// remain.
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_db_match, parent, false);
		// The date is formatted with DateFormat.getInstance, a short date and time in the default
		// locale.
		SavedGame game = getItem(position);
		((TextView) convertView.findViewById(R.id.tvPlayer1)).setText(game.player1);
		((TextView) convertView.findViewById(R.id.tvPlayer2)).setText(game.player2);
		((TextView) convertView.findViewById(R.id.tvNotation)).setText(game.notation);
		((TextView) convertView.findViewById(R.id.tvDate)).setText(game.date != null ? DateFormat.getInstance().format(game.date) : "");
		return convertView;
	}
}
