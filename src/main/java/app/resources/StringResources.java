/*
 * Repeats a fixed set of string resource ids as int constants of this class, each equal to the
 * R.string field of the same name. Callers can pass them wherever a string resource id is
 * expected, for example to Context.getString. Adding a constant here requires a string of that
 * name in the resources, or R.string will not have the field.
 */
package app.resources;

import dorvebex.games.turnBasedGames.talmenex.R;

public final class StringResources
{
    /**
     * Private, so the class cannot be instantiated and only serves as a holder for constants.
     */
    private StringResources() {}

    /**
     * Copies the matching R.string value under the same name.
     */
    public static final int PlayerAndroid = R.string.PlayerAndroid;
    public static final int PlayerHuman1 = R.string.PlayerHuman1;
    public static final int PlayerHuman2 = R.string.PlayerHuman2;
    public static final int PlayerUniqueHuman = R.string.PlayerUniqueHuman;
    public static final int acceptDraw = R.string.acceptDraw;
    public static final int accountID = R.string.accountID;
    public static final int automaticallySavedGames = R.string.automaticallySavedGames;
    public static final int bookMove = R.string.bookMove;
    public static final int cancel = R.string.cancel;
    public static final int cannotCommunicateToDevice = R.string.cannotCommunicateToDevice;
    public static final int cannotCommunicateToDeviceMsg = R.string.cannotCommunicateToDeviceMsg;
    public static final int cannot_create_match = R.string.cannot_create_match;
    public static final int cannot_create_too_many_matches = R.string.cannot_create_too_many_matches;
    public static final int confirm_logout = R.string.confirm_logout;
    public static final int confirm_quit = R.string.confirm_quit;
    public static final int connecting = R.string.connecting;
    public static final int connectionError = R.string.connectionError;
    public static final int connectionErrorMsg = R.string.connectionErrorMsg;
    public static final int create_game = R.string.create_game;
    public static final int deleteGame = R.string.deleteGame;
    public static final int deviceOfferGame = R.string.deviceOfferGame;
    public static final int draw = R.string.draw;
    public static final int eloScore = R.string.eloScore;
    public static final int endRoundDraw = R.string.endRoundDraw;
    public static final int endRoundPlayerLose = R.string.endRoundPlayerLose;
    public static final int endRoundPlayerWin = R.string.endRoundPlayerWin;
    public static final int endgameDraw = R.string.endgameDraw;
    public static final int endgamePlayerLose = R.string.endgamePlayerLose;
    public static final int endgamePlayerWin = R.string.endgamePlayerWin;
    public static final int exit = R.string.exit;
    public static final int freeSit = R.string.freeSit;
    public static final int gameDetails = R.string.gameDetails;
    public static final int goBackToGame = R.string.goBackToGame;
    public static final int gotoNextSubMatch = R.string.gotoNextSubMatch;
    public static final int logout = R.string.logout;
    public static final int lose = R.string.lose;
    public static final int losing = R.string.losing;
    public static final int matchDetails = R.string.matchDetails;
    public static final int matchID = R.string.matchID;
    public static final int nicknameID = R.string.nicknameID;
    public static final int no = R.string.no;
    public static final int noGamePresent = R.string.noGamePresent;
    public static final int notAvailable = R.string.notAvailable;
    public static final int numGames = R.string.numGames;
    public static final int numPlayers = R.string.numPlayers;
    public static final int offerDraw = R.string.offerDraw;
    public static final int offerDrawConfirmation = R.string.offerDrawConfirmation;
    public static final int offerDrawReceived = R.string.offerDrawReceived;
    public static final int offerGame = R.string.offerGame;
    public static final int offeredGame = R.string.offeredGame;
    public static final int ok = R.string.ok;
    public static final int openGame = R.string.openGame;
    public static final int opponentLeave = R.string.opponentLeave;
    public static final int opponentLeaveMsg = R.string.opponentLeaveMsg;
    public static final int opponentProposeRematch = R.string.opponentProposeRematch;
    public static final int opponentProposeRematchMsg = R.string.opponentProposeRematchMsg;
    public static final int opponentRefuseGame = R.string.opponentRefuseGame;
    public static final int opponentRefuseGameMsg = R.string.opponentRefuseGameMsg;
    public static final int opponentStart = R.string.opponentStart;
    public static final int problemCannotEnableBlueTooth = R.string.problemCannotEnableBlueTooth;
    public static final int proposedDraw = R.string.proposedDraw;
    public static final int provisional = R.string.provisional;
    public static final int quit_game = R.string.quit_game;
    public static final int randomStart = R.string.randomStart;
    public static final int refuseDraw = R.string.refuseDraw;
    public static final int refusedDraw = R.string.refusedDraw;
    public static final int resign = R.string.resign;
    public static final int resignConfirmation = R.string.resignConfirmation;
    public static final int restart = R.string.restart;
    public static final int roomID = R.string.roomID;
    public static final int roomIDName = R.string.roomIDName;
    public static final int sRetry = R.string.sRetry;
    public static final int selectAvatar = R.string.selectAvatar;
    public static final int selectGame = R.string.selectGame;
    public static final int userInfo = R.string.userInfo;
    public static final int warnUnexistentVariant = R.string.warnUnexistentVariant;
    public static final int win = R.string.win;
    public static final int winning = R.string.winning;
    public static final int yes = R.string.yes;
    public static final int youStart = R.string.youStart;
}
