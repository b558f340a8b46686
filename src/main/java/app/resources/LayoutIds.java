/*
 * Repeats a fixed set of layout resource ids as constants of this class, so callers can use them
 * without importing R directly.
 */
package app.resources;

import dorvebex.games.turnBasedGames.talmenex.R;

public final class LayoutIds
{
    /**
     * Private, so the class cannot be instantiated and only serves as a holder for constants.
     */
    private LayoutIds() {}

    /**
     * Copies the matching R.layout value under the same name.
     */
    public static final int avatar_grid_item = R.layout.avatar_grid_item;
    public static final int avatars_grid = R.layout.avatars_grid;
    public static final int dialog_db_match = R.layout.dialog_db_match;
    public static final int match_details = R.layout.match_details;
    public static final int row_match = R.layout.row_match;
    public static final int row_room = R.layout.row_room;
    public static final int row_user = R.layout.row_user;
    public static final int user_details = R.layout.user_details;
}
