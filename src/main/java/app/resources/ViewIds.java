/*
 * Publishes view ids from the R class of the dorvebex.games.turnBasedGames.talmenex package as
 * static final ints in app.resources. Code can then refer to these ids through ViewIds without
 * importing that R. The class holds only constants and is never instantiated.
 */
package app.resources;

import dorvebex.games.turnBasedGames.talmenex.R;

public final class ViewIds
{
    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private ViewIds() {}

    /**
     * Copies the matching R.id value under the same name.
     */
    public static final int accountID = R.id.accountID;
    /**
     * Each field is set once when the class is initialized, so every name here must match an id
     * that exists in R.id or the class will not compile.
     */
    public static final int avatar = R.id.avatar;
    public static final int btnDeleteMatch = R.id.btnDeleteMatch;
    public static final int buttonJoinAsPlayer1 = R.id.buttonJoinAsPlayer1;
    public static final int buttonJoinAsPlayer2 = R.id.buttonJoinAsPlayer2;
    public static final int dialog_db_match_root = R.id.dialog_db_match_root;
    public static final int gridView = R.id.gridView;
    public static final int ivMatchIcon = R.id.ivMatchIcon;
    public static final int ivPlayer1Avatar = R.id.ivPlayer1Avatar;
    public static final int ivPlayer2Avatar = R.id.ivPlayer2Avatar;
    public static final int ivUserImage = R.id.ivUserImage;
    public static final int layoutLogout = R.id.layoutLogout;
    public static final int layoutPlayer1Info = R.id.layoutPlayer1Info;
    public static final int layoutPlayer2Info = R.id.layoutPlayer2Info;
    public static final int match_details_root = R.id.match_details_root;
    public static final int nicknameID = R.id.nicknameID;
    public static final int tvDate = R.id.tvDate;
    public static final int tvMatchID = R.id.tvMatchID;
    public static final int tvMatchTime = R.id.tvMatchTime;
    public static final int tvNotation = R.id.tvNotation;
    public static final int tvPlayer1 = R.id.tvPlayer1;
    public static final int tvPlayer1Elo = R.id.tvPlayer1Elo;
    public static final int tvPlayer2 = R.id.tvPlayer2;
    public static final int tvPlayer2Elo = R.id.tvPlayer2Elo;
    public static final int tvRoomID = R.id.tvRoomID;
    public static final int tvRoomIsFull = R.id.tvRoomIsFull;
    public static final int tvRoomName = R.id.tvRoomName;
    public static final int tvRoomNumUsers = R.id.tvRoomNumUsers;
    public static final int tvUser = R.id.tvUser;
    public static final int user_details_root = R.id.user_details_root;
}
