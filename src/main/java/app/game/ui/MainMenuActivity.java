/*
 * Main menu screen. After the base setup, it binds each start button whose id AppCommon provides
 * to an IndexedClickListener, which calls back into one of the launch methods here. Each launch
 * method starts the activity class configured in AppCommon, and the Bluetooth and online modes
 * pass their GameMode ordinal under GAME_MODE. The two-player and analysis modes use a dedicated
 * class when one is set, and otherwise fall back to the generic game activity with the mode in the
 * extras.
 */
package app.game.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dorvebex.games.turnBasedGames.gui.GameMode;

public abstract class MainMenuActivity extends BaseGameActivity {



    @Override
    public void onCreate(Bundle savedInstanceState, int layoutResID, AppCommon appCommon) {
        super.onCreate(savedInstanceState, layoutResID, appCommon);

        // These indexes must match the switch in IndexedClickListener, where index 4 lands in its
        // default branch.
        bindClickToMethod(appCommon.m_resBtnStart1Player,new IndexedClickListener(this, 0));
        bindClickToMethod(appCommon.m_resBtnStart2Players,new IndexedClickListener(this, 1));
        bindClickToMethod(appCommon.m_resBtnStart2PlayersOL,new IndexedClickListener(this, 2));
        bindClickToMethod(appCommon.m_resBtnStartAnalyze,new IndexedClickListener(this, 3));
        bindClickToMethod(appCommon.m_resBtnStart2PlayersBT,new IndexedClickListener(this, 4));
        // The Bluetooth button is hidden when the device reports no adapter.
        if (appCommon.m_resBtnStart2PlayersBT > 0 && getBluetoothAdapter() == null) {
            View btnStartBT = findViewById(appCommon.m_resBtnStart2PlayersBT);
            if (btnStartBT != null)
                btnStartBT.setVisibility(View.GONE);
        }
    }

    public void bindClickToMethod(int viewResId, View.OnClickListener listener) {
        if (viewResId != 0) {
            View viewToBind = findViewById(viewResId);
            if (viewToBind != null)
                viewToBind.setOnClickListener(listener);
        }
    }

    /**
     * A dedicated two-player activity gets no extras; the generic game activity gets twoPlayers
     * mode with HUMAN_BEGIN set to true.
     */
    public void startActivity_2PlayersMode(View view) {
        Intent intent;

        if (common().m_Activity2Players!=null) {
            intent = new Intent(this, common().m_Activity2Players);
        } else {
            if (common().m_ActivityGame == null)
                traceException(new Exception("m_ActivityGame is null"), true);

        Bundle bundle = new Bundle();
        bundle.putInt(GAME_MODE, GameMode.twoPlayers.ordinal());
        bundle.putBoolean(HUMAN_BEGIN, true);
            intent = new Intent(this, common().m_ActivityGame);
            intent.putExtras(bundle);

        }
        startActivity(intent);
    }

    /**
     * Starts the one-player activity with no extras.
     */
    public void startActivity_1PlayerMode(View view) {
        if (common().m_Activity1Player == null)
            traceException(new Exception("m_Activity1Player is null"), true);

        startActivity(new Intent(this, common().m_Activity1Player));
    }

    public void startActivity_2PlayersModeBT(View view) {
        if (common().m_Activity2PlayersBT == null)
            traceException(new Exception("m_Activity2PlayersBT is null"), true);

        Bundle bundle = new Bundle();
        bundle.putInt(GAME_MODE, GameMode.bluetooth.ordinal());
        Intent intent = new Intent(this, common().m_Activity2PlayersBT);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    public void startActivity_2PlayersOnline(View view) {
        if (common().m_Activity2PlayersOnline == null)
            traceException(new Exception("m_Activity2PlayersOnline is null"), true);

        Bundle bundle =new Bundle();
        bundle.putInt(GAME_MODE, GameMode.online.ordinal());
        Intent intent = new Intent(this, common().m_Activity2PlayersOnline);
        intent.putExtras(bundle);
        startActivity(intent);
   }

    /**
     * Uses the same fallback as two-player mode, with analysis as the mode.
     */
    public void startActivity_analyze(View view) {
        Intent intent;
        if (common().m_ActivityAnalyze!=null) {
            intent = new Intent(this, common().m_ActivityAnalyze);
        } else {
            if (common().m_ActivityGame == null)
                traceException(new Exception("m_ActivityGame is null"), true);

        Bundle bundle = new Bundle();
        bundle.putInt(GAME_MODE, GameMode.analysis.ordinal());
            intent = new Intent(this, common().m_ActivityGame);
            intent.putExtras(bundle);
        }

        startActivity(intent);
    }
}
