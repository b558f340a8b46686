/*
 * Game screen for Talmenex. GameActivity asks it for view ids, strings and factories. createEngine
 * builds a TalmenexEngine from the stored rules variant and level. createGameView picks a
 * controller for the current game mode and wraps it in a TalmenexBoardView. CopyKbAssetsTask lists
 * the assets under kb/ for the base asset-preparation task. onCreate first chooses the analysis or
 * normal layout from the launch intent's eGameMode extra, then hands that layout to the base class
 * and creates the ad view.
 */
package dorvebex.games.turnBasedGames.talmenex;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ListAdapter;

import com.google.android.gms.ads.AdView;

import app.game.ui.GameActivity;
import gameui.PrepareAssetsTask;

import app.talmenex.TalmenexSinglePlayerGame;
import app.talmenex.TalmenexApp;
import app.talmenex.TalmenexAnalysisGame;
import app.talmenex.TalmenexBluetoothGame;
import app.talmenex.TalmenexOnlineGame;
import app.talmenex.TalmenexTwoPlayersGame;
import app.talmenex.TalmenexPreferences;
import app.talmenex.MoveListAdapter;
import app.talmenex.TalmenexBarPlayer;

import dorvebex.games.turnBasedGames.gui.BarPlayer;
import dorvebex.games.turnBasedGames.gui.GameController;
import dorvebex.games.turnBasedGames.gui.BoardView;
import dorvebex.games.turnBasedGames.gui.GameMode;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import app.game.core.GameEngine;

import app.game.notation.NotationGame;

public class TalmenexActivityGame extends GameActivity
{
	@Override
	public void setEndedGame() {
	}

	@Override
	public int getTotGameResIds() {
		return R.id.game;
	}
	
	@Override
	public int getRootLayoutResId()
	{
		return R.id.rootLayout;
	}
	
    @Override
    public int[] getBarResIds() {

        // In landscape the left and right bar holders are given as 0, so only the top and bottom
        // bars have view ids there. Portrait gives all four.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return new int[] {0,0, R.id.bar_top_holder, R.id.bar_bottom_holder};
        }else{
            return new int[] {R.id.bar_left_holder, R.id.bar_right_holder, R.id.bar_top_holder, R.id.bar_bottom_holder};
        }
    }

    @Override
    public int getBoardResIds() {
        return R.id.board_holder;
    }

    @Override
    public int resBoardHolder() {
        return R.id.board_holder;
    }


    @Override
    public int[] buttonResIds() {
        // The third slot is 0, so that position has no button on this screen.
        return new int[] {R.id.btnUndo, R.id.btnResign, 0,
                R.id.tbtnAnalyze,
                R.id.btnOpen, R.id.btnPrevMove, R.id.btnNextMove};
    }

    @Override
    public int moveListResId() {
        return R.id.moveList;
    }
    @Override
    public int analysedMoveResId() {
        return R.id.tvAnalysedMove;
    }
    @Override
    public int analysedScoreResId() {
        return R.id.tvAnalysedScore;
    }
    @Override
    public float scoreScale() {
        return 0.001f;
    }

    @Override
    public GameEngine createEngine() {
        TalmenexVariant ruleVar = TalmenexPreferences.instance(this).getRulesVariant();
        short lvl = TalmenexPreferences.instance(this).getLevel();

        // The engine gets the bearoff table as an absolute path under the app's private files
        // directory, for example filesDir followed by /bearoff.bin.
        String bearoffPath = this.getFilesDir().getAbsolutePath() + "/bearoff.bin";

        return new TalmenexEngine(ruleVar, lvl, bearoffPath);
    }

    @Override
    public ListAdapter createMoveListAdapter(NotationGame not) {
        return new MoveListAdapter(this, not);
    }

    @Override
    public BarPlayer createPlayerBar(String sPlayerName, int nColor, BarPlayer.ClockMode eClockMode) {
        return new TalmenexBarPlayer(this, sPlayerName, nColor, eClockMode);
    }

    @Override
    public BoardView createGameView(GameEngine engine, Bundle savedInstanceState) {

        // One TalmenexStatus for the current rules variant is shared by the controller and the board
        // view.
        TalmenexStatus talmenexStatus = new TalmenexStatus(TalmenexPreferences.instance(this).getRulesVariant());

        GameController baseGameController;
        // The mode comes from the inherited m_eGameMode field. Each case builds its controller
        // from the engine and the shared status.
        switch (m_eGameMode) {
            case analysis:
                baseGameController = new TalmenexAnalysisGame(engine, talmenexStatus);
                break;

            case singlePlayer:
                // Only the single-player controller gets a move time, so a stored 30 is passed as
                // 30000. The Bluetooth and online controllers get their connection managers
                // instead.
                baseGameController = new TalmenexSinglePlayerGame(engine, talmenexStatus, TalmenexPreferences.instance(this).getTimeXMove()*1000, m_bHumanBegin);
                break;

            case twoPlayers:
                baseGameController = new TalmenexTwoPlayersGame(engine, talmenexStatus);
                break;

            case bluetooth:
                baseGameController = new TalmenexBluetoothGame(engine, talmenexStatus, m_bHumanBegin, m_connManager_BT);
                break;

            case online:
                baseGameController = new TalmenexOnlineGame(engine, talmenexStatus, m_bHumanBegin, m_connManager_OL);
                break;

            default:
                // Any other mode is logged and null is returned, so no board view is built.
                traceException(new Exception(), false, "createGameView - game mode "+m_eGameMode.toString()+"unavailable");
                return null;
        }

        return new TalmenexBoardView(this, this, baseGameController, talmenexStatus, savedInstanceState);
    }

	@Override
	public String getWinnerPlayerInformation() {
		return getString(R.string.endgamePlayerWinInformation);
	}
	
    @Override
    public int[] getLoadingResIds() {

        // The activity itself supplies no loading view ids; CopyKbAssetsTask lists its own three.
        return null;
    }

    @Override
    public String getExitString() {
        return getString(R.string.exit);
    }
    @Override
    public String getGoBackToGameString() {
        return getString(R.string.goBackToGame);
    }

    @Override
    public String getRestartString() {
        return getString(R.string.restart);
    }
    @Override
    public String getStringDraw() {
        return getString(R.string.draw);
    }

    @Override
    public String getPlayerWinWithComputerString() {
        return getString(R.string.endgamePlayerWin);
    }

    @Override
    public String getPlayerLoseWithComputerString() {
        return getString(R.string.endgamePlayerLose);
    }

    @Override
    public String getEndGamePlayerLoseTitle() {
        return getString(R.string.endgamePlayerLose);
    }

    @Override
    public String getEndGamePlayerWinTitle() {
        return getString(R.string.endgamePlayerWin);
    }

    @Override
    public String getEndGameDrawTitle() {
        return getString(R.string.endgameDraw);
    }
    @Override
    public String getEndGameGenericTitle() {
        return getString(R.string.endgameGenericTitle);
    }

    /**
     * Inner, non-static class, so it can call the activity's getResources and traceException.
     */
    public class CopyKbAssetsTask extends PrepareAssetsTask {

        @Override
        public List<String> getFilesToCopy() {
            try {
                // The names returned are relative to kb/, matching assetsPath. If listing fails,
                // the error is logged and null is returned as the file list.
                return Arrays.asList(getResources().getAssets().list("kb/"));
            } catch (IOException e) {
                traceException(e,false,"AsyncCopyKB - Listing assets files in kb/ folder");
            }
            return null;
        }

        @Override
        public int[] getLoadingResIds() {
            return new int[] {R.id.pbLoading, R.id.tvLoading, R.id.loading};
        }

        @Override
        public String assetsPath() {
            return "kb/";
        }
    }
    @Override
    public PrepareAssetsTask createPrepareAssets() {
        return new CopyKbAssetsTask();
    }


    public int selectLayout(){
        try {
            // Without extras, getExtras returns null and the getInt call throws. The catch logs
            // this and falls back to the normal game layout, as any mode other than analysis also
            // does. A missing eGameMode key reads as 0.
            Bundle extras = this.getIntent().getExtras();
            int iEMode = extras.getInt("eGameMode", 0);
            GameMode eGameMode = GameMode.getMode(iEMode);
            if (GameMode.analysis == eGameMode)
                return R.layout.activity_analysis;
        }catch(Exception ex) {
            traceException(ex, false, "cannot select layout between analysis and game");
        }
        return R.layout.activity_game;
    }

    /**
     * Ads
     */
    private AdView mAdView;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // selectLayout runs before the base onCreate, so the layout choice depends only on the
        // launch intent.
        super.onCreate(savedInstanceState, selectLayout(), TalmenexApp.instance());

        mAdView = TalmenexApp.instance().createAdView(this, false);
    }
}
