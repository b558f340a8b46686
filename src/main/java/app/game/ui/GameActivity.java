/*
 * Hosts a turn-based board game on screen and runs its lifecycle; subclasses supply the layouts,
 * resource ids, engine, board view and player bars. onCreate reads the mode, names and any saved
 * board and bar state from the saved instance or the launching intent, hides the buttons the mode
 * doesn't use, then calls startNewGame. startNewGame tears down the previous game, fills in
 * missing names and either finishes at once or runs a PrepareAssetsTask whose message reaches the
 * current instance through the static s_handler and s_instance. startNewGameFinalize starts the
 * engine on its own thread, builds bars and board, lays them out, then consumes and clears
 * m_vGameSavedState. Button handlers, menu dialogs and engine callbacks then act on m_gameView,
 * m_vPlayers and m_matchPoints, which stay shared until the next reset.
 */
package app.game.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import app.bitmap.BitmapUtils;
import bluetooth.BluetoothConnectionManager;
import app.chess.OnlineConnectionManager;
import app.database.GameDatabase;
import app.database.SavedGame;
import app.database.SavedGameAdapter;
import app.game.core.GameCallbacks;
import app.game.core.GameConnection;
import app.game.core.GameEngine;
import app.game.notation.NotationGame;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;
import dorvebex.games.turnBasedGames.gui.BarPlayer;
import dorvebex.games.turnBasedGames.gui.GameController;
import dorvebex.games.turnBasedGames.gui.BoardView;
import dorvebex.games.turnBasedGames.gui.GameMode;
import dorvebex.games.turnBasedGames.gui.Player;
import gameui.PrepareAssetsTask;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class GameActivity extends BaseGameActivity implements GameCallbacks
{
    // Seconds given to each new player bar through setTimeSeconds before the bar's saved status is
    // restored; read from the int extra "StartClocks", 0 when absent.
    public float m_startClock = 0f;
    // Index 0 is the first player and index 1 the second; they become the White and Black tags of
    // the PDN header. A null entry is filled by startNewGame.
    public String[] m_names = {null, null}; //in modalità online o bt forniti dalla activity chiamante

    // Held weakly so the static handler doesn't keep a destroyed activity alive; each onCreate
    // replaces it with the newest instance.
    public static WeakReference<GameActivity> s_instance = new WeakReference<>(null);
    public static GameActivity instance()
    {
        return s_instance.get();
    }

    public GameMode m_eGameMode;

    public boolean m_bRandomBegin;

    public GameEngine m_engine = null;

    // Given to PrepareAssetsTask; any message it delivers finishes game start on whatever instance
    // s_instance holds at that moment.
    public static Handler s_handler = new Handler(msg -> handlePrepared(msg));

    // Tags that PDNTAGString turns into header keys for getFullGameNotation.
    public enum PdnTag
    {
        Event,
        Site,
        Date,
        Round,
        FirstPlayerTAG,
        SecondPlayerTAG,
        Result,
        FEN;
    }

    // Forced to true in two-player mode by onCreate and flipped by swapPlayers in single-player
    // mode; m_bBeginIsTop is derived from it.
    public boolean m_bHumanBegin = true; //per la modalita' giocatore contro elaboratore

    // Set only by the first, non-repeated back key-down, so onKeyUp quits only after a full press
    // and never on auto-repeat.
    public boolean m_bBackKeyPressed = false;

    // Picks which of the top and bottom bar slots each player gets in putGameViews.
    public boolean m_bBeginIsTop = false;

    // Slot 0 holds the board view state and slots 1 and 2 the two bar states. startNewGameFinalize
    // reads it and then sets it to null, so onSaveInstanceState falls back to it only while a game
    // is still being prepared.
    public Bundle[] m_vGameSavedState = {null, null, null, null};

    // One list per player, each gaining one entry per finished round through addNewMatchPoints;
    // saved under "MatchPoints_0" and "MatchPoints_1".
    public List<ArrayList<Integer>> m_matchPoints = new ArrayList<>();

    // Row id of the current game in GameDatabase; -1 means none yet, so startNewGameFinalize asks
    // createGameInDB for one.
    public long m_idGame = -1;

    public BluetoothConnectionManager m_connManager_BT;

    public OnlineConnectionManager m_connManager_OL;

    // Read from the "nidOnlineMatch" extra, 0 when absent.
    public Long m_nidOnlineMatch;

    public abstract ListAdapter createMoveListAdapter(NotationGame ng);
    public abstract PrepareAssetsTask createPrepareAssets();
    public abstract BarPlayer createPlayerBar(String iniName, int iniColor, BarPlayer.ClockMode iniMode);
    public abstract GameEngine createEngine();
    public abstract BoardView createGameView(GameEngine engine, Bundle bundle);

    public abstract int getTotGameResIds();
    public abstract int getBoardResIds();
    public abstract int[] getLoadingResIds();
    // Slots 0 and 1 are the left and right bar holders; optional slots 2 and 3 are the top and
    // bottom holders used by putGameViews in portrait.
    public abstract int[] getBarResIds();
    /* ordine bottoni :
        [0] - undo,
        [1] - Quit,
        [2] - offer draw,
        [3] - analysis ToggleButton,
        [4] - OpenFile
        [5] - back
        [6] - next */
    public abstract int[] buttonResIds();
    public abstract int resBoardHolder();
    public abstract int moveListResId();


    public abstract String getEndGameGenericTitle();
    public abstract String getWinnerPlayerInformation();
    public abstract String getPlayerWinWithComputerString();
    public abstract String getPlayerLoseWithComputerString();
    public abstract void setEndedGame();
    // Multiplier from the engine's integer score to the value shown by updateAnalysedScore.
    public abstract float scoreScale();

    //possono essere ridefinite nelle classi derivanti
    public int analysedMoveResId(){ return 0; }
    // A returned id of 0 means the view doesn't exist, and every caller skips it.
    public int analysedScoreResId(){ return 0; }
    // 0 keeps the dialogs' default theme; any other value is wrapped in a ContextThemeWrapper.
    public int dialogStyle(){ return 0; }
    // Returning -1 leaves m_idGame unset, so the next startNewGameFinalize calls this again.
    public long createGameInDB(){ return -1; }
    public boolean updateGameInDB(){ return false;}
    public String PDNEvent(){ return "Example Studio Game"; }
    public String traceEventMsg(){ return "";}

    /////// create and manage game //////////

    private static boolean handlePrepared(Message msg)
    {
        // If the activity has already been collected the message is dropped; returning true tells
        // the Handler it was handled.
        GameActivity ga = instance();
        if( ga != null )
            ga.startNewGameFinalize();
        return true;
    }

    public PrepareAssetsTask m_prepareAssets = null;

    public void onCreate(@Nullable Bundle savedInstanceState, @LayoutRes int contentView, AppCommon common)
    {
        // Set before anything else, so an asset task started below can find this instance through
        // s_handler.
        s_instance = new WeakReference<>(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState, contentView, common);

        showLoading(true);

        setButtonsClick();

        m_matchPoints = new ArrayList<>();

        Bundle extras = getIntent().getExtras();
        // The mode still comes from the launching intent, not from the saved "eGameMode" key; if
        // extras is null the lookup throws and the catch falls back to singlePlayer.
        if( savedInstanceState != null ){
            m_vGameSavedState[0] = savedInstanceState.getParcelable("GameStatus");
            m_bHumanBegin = savedInstanceState.getBoolean("bHumanBegin");
            m_bRandomBegin = savedInstanceState.getBoolean("randomBegin");
            m_vGameSavedState[1] = savedInstanceState.getParcelable("Bar1Status");
            m_vGameSavedState[2] = savedInstanceState.getParcelable("Bar2Status");
            m_idGame = savedInstanceState.getLong("gameId");
            m_names[0] = savedInstanceState.getString("sNamePlayer1");
            m_names[1] = savedInstanceState.getString("sNamePlayer2");

            m_matchPoints.clear();
            // A key that is absent yields a null list here; startNewGame rebuilds the lists only
            // when the count isn't exactly 2.
            for( int i = 0 ; i < 2 ; ++i )
            {
                ArrayList<Integer> al = savedInstanceState.getIntegerArrayList("MatchPoints_"+i);
                m_matchPoints.add(al);
            }

            try{
                m_eGameMode = GameMode.getMode(extras.getInt("eGameMode", 0));
            }catch(Exception e){
                m_eGameMode = GameMode.singlePlayer;
                traceException(e,false,"cannot obtain gameMode");
            }

        }else if (extras != null) {
            try {
                m_vGameSavedState[0] = extras.getParcelable("GameStatus");
                m_eGameMode = GameMode.getMode(extras.getInt("eGameMode", 0));
            }catch(Exception e){
                m_eGameMode = GameMode.singlePlayer;
                traceException(e,false,"cannot obtain gameMode");
            }
            // In two-player mode the first player always begins; in the other modes the extra
            // decides, defaulting to true.
            m_bHumanBegin = (m_eGameMode == GameMode.twoPlayers) || extras.getBoolean("bHumanBegin", true);
            m_bRandomBegin = extras.getBoolean("randomBegin");

            // Pre-set moves go into the board-state bundle, creating one if needed. A non-null
            // slot 0 makes startNewGame skip the NewGame trace and the random swap, as it does for
            // a restore.
            ArrayList<String> arrPreMoves = extras.getStringArrayList("PreMoves");
            if ( arrPreMoves != null && arrPreMoves.size() > 0 ) {
                if (m_vGameSavedState[0] == null)
                    m_vGameSavedState[0] = new Bundle();
                m_vGameSavedState[0].putStringArrayList("PreMoves", arrPreMoves);
            }
        }

        // Read on restore too, so in online and Bluetooth modes the intent's names override the
        // saved ones.
        if (extras != null) {
            //solo nelle modalita online e bluetooth i nomi sono ricevuti dalla activity chiamante
            if (m_eGameMode == GameMode.online || m_eGameMode == GameMode.bluetooth) {
                m_names[0] = extras.getString("sNamePlayer1");
                m_names[1] = extras.getString("sNamePlayer2");
            }
            m_nidOnlineMatch = extras.getLong("nidOnlineMatch", 0L);
            m_startClock = extras.getInt("StartClocks", 0);
        }

        //nasconde i bottoni non usati nella modalita' corrente
        if( buttonResIds() != null ) {
            int[] buttons;
            if (m_eGameMode == GameMode.analysis) {
                buttons = new int[]{buttonResIds()[0], buttonResIds()[1], buttonResIds()[2]};
            }
            else {
                //eliminazione TextView analisi
                int[] a = {analysedMoveResId(), analysedScoreResId()};
                for (int i : a) {
                    if (i != 0) {
                        TextView tv = findViewById(i);
                        if (tv != null)
                            tv.setVisibility(View.GONE);
                    }
                }
                if( m_eGameMode != GameMode.bluetooth && m_eGameMode != GameMode.online)
                {
                    buttons = new int[]{buttonResIds()[3],buttonResIds()[5],buttonResIds()[6],buttonResIds()[4]};
                }else{
                    buttons = new int[]{buttonResIds()[3],buttonResIds()[5],buttonResIds()[6],buttonResIds()[4],buttonResIds()[0]};
                }
            }

            for (int bId : buttons) {
                if (bId != 0) {
                    Button b = findViewById(bId);
                    if (b != null)
                        b.setVisibility(View.GONE);
                }
            }
        }

        m_connManager_BT = null;
        m_connManager_OL = null;
        // Only the manager that matches the mode is set; every other mode leaves both null, which
        // quitGame relies on.
        switch( m_eGameMode )
        {
            case bluetooth:
                m_connManager_BT = BluetoothGameActivity.getConnectionManager();
                break;
            case online:
                m_connManager_OL = LobbyActivity.getConnectionManager(this);
                break;
        }

        //controllo volume multimedia
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        startNewGame(m_vGameSavedState);
    }

    // Stops analysis first, then tells the engine to exit and joins its thread, so the engine has
    // finished before the view it reports to is shut down. Each bar's clock is stopped and
    // dropped, but the Player objects in m_vPlayers remain.
    private void reset(){
        analyse(false);
        //notify engine to stop work
        if( m_engine != null ){
            m_engine.exits();
            m_engine = null;
        }
        // join waits with no timeout, until the engine's run method returns after exits().
        if( m_engineThread != null ){
            try {
                m_engineThread.join();
            } catch (InterruptedException e) {
                traceException(e, false, "engine thread join");
            }
            m_engineThread = null;
        }

        if( m_gameView != null ) {
            m_gameView.exits();
            m_gameView = null;
        }
        //clock timers must be stopped
        for( Player p : m_vPlayers ){
            if( p != null ){
                if( p.barPlayer != null ){
                    p.barPlayer.stop();
                    p.barPlayer = null;
                }
            }
        }

        Runtime.getRuntime().gc();
    }

    // Flips who begins and swaps the names so each name stays with its side. Example: names
    // {"Human", "Android"} with human beginning become {"Android", "Human"} with the engine
    // beginning.
    private void swapPlayers(){
        if( m_eGameMode == GameMode.singlePlayer)
        {
            m_bHumanBegin = !m_bHumanBegin;
            String temp = m_names[0];
            m_names[0] = m_names[1];
            m_names[1] = temp;
        }
    }

    public Thread m_engineThread = null;

    // A null array or a null slot 0 means a brand-new game: it is traced and, with random begin,
    // sides are swapped; otherwise the given state is restored.
    public void startNewGame(Bundle[] vBundles)
    {
        if( vBundles != m_vGameSavedState )
            m_vGameSavedState = vBundles;
        if( (m_vGameSavedState != null ? m_vGameSavedState[0] : null ) == null ) {
            traceEvent("NewGame", "Mode:" + m_eGameMode.toString() + " Lev:" + common().preferences(this).getLevel() + traceEventMsg(), 0);
            //swap players position if bRandomBegin at each new game
            if( m_bRandomBegin )
                swapPlayers();
        }
        // A restored game keeps the match points that onCreate read back; any other start begins
        // a new match.
        if( m_vGameSavedState == null || m_vGameSavedState[0] == null || m_matchPoints.size() != 2 ) {
            m_matchPoints = new ArrayList<>();
            for( int i = 0 ; i < 2 ; ++i )
                m_matchPoints.add(new ArrayList<>());
        }
        // Tears down any running engine, view and clocks before new ones are made in
        // startNewGameFinalize.
        reset();
        // Computed after a possible swap, so the side that begins decides the layout.
        m_bBeginIsTop = !m_bHumanBegin;
        // Names that are already set, whether restored, passed by the intent or left from the
        // previous game, are kept, so a random-begin swap keeps its swapped order.
        if( m_names[0] == null || m_names[1] == null ) {
            switch (m_eGameMode) {
                case singlePlayer:
                    // The human takes slot 0 when beginning, else slot 1; the engine gets the
                    // other slot, e.g. level 40 shows as the engine label followed by "(40%)".
                    if(common().preferences(this).getUsernameLocal() != null && common().preferences(this).getUsernameLocal().length() > 0 )
                        m_names[m_bHumanBegin ? 0 : 1] = common().preferences(this).getUsernameLocal();
                    else
                        m_names[m_bHumanBegin ? 0 : 1] = getString(StringResources.PlayerUniqueHuman);

                    // The level is shown as a percentage.
                    m_names[m_bHumanBegin ? 1 : 0] = getString(StringResources.PlayerAndroid) + "(" + common().preferences(this).getLevel() + "%)";
                    break;

                case twoPlayers:
                    if(common().preferences(this).getUsernameP1() != null && common().preferences(this).getUsernameP1().length() > 0 )
                        m_names[0] = common().preferences(this).getUsernameP1();
                    else
                        m_names[0] = getString(StringResources.PlayerHuman1);
                    if(common().preferences(this).getUsernameP2() != null && common().preferences(this).getUsernameP2().length() > 0 )
                        m_names[1] = common().preferences(this).getUsernameP2();
                    else
                        m_names[1] = getString(StringResources.PlayerHuman2);
                    // With false, putGameViews puts player 0 in the bottom slot and player 1 in
                    // the top slot.
                    m_bBeginIsTop = false;
                    break;

                // Online, Bluetooth and analysis modes with a missing name get generic labels for
                // both players, replacing a name that was set.
                default:
                    m_names[0] = "Player 1";
                    m_names[1] = "Player 2";
                    break;
            }
        }

        //no asset preparation in Bluetooth and online mode
        if( m_eGameMode == GameMode.bluetooth || m_eGameMode == GameMode.online)
            m_prepareAssets = null;
        else
            m_prepareAssets = createPrepareAssets();
        // Without a task, or with assets already copied, the game starts synchronously; otherwise
        // the loading views stay up until the task's message reaches handlePrepared.
        if( m_prepareAssets == null || m_prepareAssets.alreadyCopied() )
            startNewGameFinalize();
        else {
            m_prepareAssets.setHandler(s_handler);
            m_prepareAssets.execute();
        }
    }

    // Filled from the controller after the bars are attached; entries are null before the first
    // game starts.
    public Player[] m_vPlayers = {null,null};
    private void startNewGameFinalize()
    {
        Bundle[] vBundles = m_vGameSavedState;
        Bundle bGameView = vBundles != null ? vBundles[0] : null;

        int[] colsPieces = {Color.WHITE, Color.BLACK};

        // The engine runs on its own thread one step below normal priority, so the UI thread wins
        // when both compete.
        m_engine = createEngine();
        m_engineThread = new Thread(m_engine);
        m_engineThread.setPriority(Thread.NORM_PRIORITY - 1);
        m_engineThread.start();

        BarPlayer[] vPlayers = {null,null};
        for( int nPlayer = 0 ; nPlayer  < 2 ; ++nPlayer ){
            // Analysis mode has no clock, online play counts down from the start time, and every
            // other mode counts up.
            BarPlayer.ClockMode eClock;
            if( m_eGameMode == GameMode.analysis )
                eClock = BarPlayer.ClockMode.off;
            else
                eClock = ( m_eGameMode == GameMode.online ) ? BarPlayer.ClockMode.countDown : BarPlayer.ClockMode.countUp;

            BarPlayer pf = createPlayerBar(m_names[nPlayer], colsPieces[nPlayer], eClock);
            pf.setTimeSeconds(m_startClock);
            // Bar n restores from slot n+1; the length check allows an array shorter than three
            // slots.
            Bundle b = vBundles != null && vBundles.length > nPlayer +1 ? vBundles[nPlayer + 1] : null;
            pf.restoreSavedStatus(b);
            vPlayers[nPlayer] = pf;
        }
        this.m_gameView = createGameView(this.m_engine,bGameView);
        this.m_gameView.controller().setBarPlayers(vPlayers);
        m_vPlayers = this.m_gameView.controller().getPlayers();

        // Only the first game of the activity, or one whose id was never set, creates a row; a
        // restored id keeps writing to the same row.
        if( this.m_idGame == -1 )
            this.m_idGame = createGameInDB();

        prepareMoveList(this.m_gameView.notationGame());
        // In portrait the container may not be measured yet; a one-shot layout listener then
        // repeats the measurement once real sizes exist and removes itself.
        if( !measureAndPutGameViews() ) {
            final View container = findViewById(getTotGameResIds());
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    View laidOutContainer = findViewById(getTotGameResIds());
                    laidOutContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    measureAndPutGameViews();
                }
            });
        }
        // The pending state has been used by the engine, bars and view; clearing it stops a later
        // start or save from reusing it.
        m_vGameSavedState = null;

        //dopo 150 ms chiusura loading e far partire la partita
        Handler hStart = new Handler();
        // Captured now, so the delayed start acts on the view built here even if m_gameView is
        // replaced within the 150 ms.
        final BoardView gRef = m_gameView;
        hStart.postDelayed(new Runnable()
        {
            @Override
            public void run() {
                showLoading(false);
                gRef.startPlay();
            }
        }, 150);
    }


    // Works out the bar thickness oneWidth from a 50 dp base (30 dp in analysis) and places bars
    // and board. In landscape it is capped at height/2.1 and the side slots are used. In portrait
    // the space left below a square board sets it. Example: container 1080x1920 px with four bar
    // slots and a base of 150 px gives barWidth 840/2 = 420, pulled toward 180 to 300; 300 > 270,
    // so oneWidth becomes 300 and the board gets 1920 - 600 = 1320.
    private boolean measureAndPutGameViews(){
        boolean bSquared = true;
        int gap = 50;
        if( m_eGameMode == GameMode.analysis )
            gap = 30;
        View v = findViewById(getTotGameResIds());
        int  oneWidth = BitmapUtils.dpi2px(this, gap);
        if( getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) {
            if( v.getHeight() > 0 )
                oneWidth = Math.min((int)(v.getHeight()/2.1f),oneWidth);
            putGameViews(0, oneWidth, false);
        }
        else{
            // Side bars are the only option when fewer than four bar slots exist.
            boolean bSideBars = (this.getBarResIds().length < 4 );
            if( v.getHeight() > 0 && v.getWidth() > 0 ){
                int barWidth = Math.max(0, v.getHeight() - v.getWidth());
                if( !bSideBars )
                    barWidth /= 2;
                // Too little room for top and bottom bars switches to side bars. Example:
                // 1080x1200 gives 60, and 120 < 150, so barWidth becomes 90 + 60 = 150 with side
                // bars.
                if( barWidth *2< oneWidth) {
                    barWidth = (int)(oneWidth*0.6f + barWidth);
                    bSideBars = true;
                }else if( barWidth < oneWidth * 0.8f) {
                    barWidth = (int)((barWidth + oneWidth*0.8f)/2);
                }else if( barWidth > oneWidth * 1.2f){
                    barWidth = (int)((barWidth + oneWidth*1.2f)/2);
                }
                // Returning false only when a size was zero makes the caller retry after layout.
                if( barWidth > 1.8f*oneWidth)
                    oneWidth = (int)(oneWidth*2.0f);
                else
                    oneWidth = barWidth;
            }else{
                bSquared = false;
            }
            putGameViews(v.getHeight(), oneWidth, bSideBars);
        }
        return bSquared; //false -> must again measure all views
    }

    private void prepareMoveList(NotationGame ng)
    {
        // The move list is optional; layouts without it just skip the adapter.
        ListView lv = findViewById(moveListResId());
        if( lv != null)
            lv.setAdapter(createMoveListAdapter(ng));
    }

    // Clears every bar slot, then puts each player in a left or right slot, or in portrait with
    // four slots in top or bottom according to m_bBeginIsTop. The bar's position is derived from
    // the slot chosen. The board gets height minus two bar thicknesses for top and bottom bars or
    // one for side bars.
    private void putGameViews(int height, int oneWidth,boolean bSideBars ){
        int[] idToErase = getBarResIds();
        for (int id : idToErase) {
            ViewGroup lay = findViewById(id);
            if( lay != null)
                lay.removeAllViews();
        }

        int[] idToPut = new int[2];
        idToPut[0] = idToErase[0];
        idToPut[1] = idToErase[1];

        if( !bSideBars && idToErase.length >= 4  ) {
            for (int i = 0; i < 2; ++i) {
                idToPut[i] = idToErase[(m_bBeginIsTop ? i : 1 - i) + 2];
            }
        }

        for( int i = 0 ; i < 2 ; ++i ) {
            if (m_vPlayers[i] != null && m_vPlayers[i].barPlayer != null) {
                m_vPlayers[i].barPlayer.setDesiredHeight(oneWidth);
                m_vPlayers[i].barPlayer.setPosition(idToPut[i] == idToErase[0] ? BarPlayer.BarPosition.LEFT :
                        idToPut[i] == idToErase[1] ? BarPlayer.BarPosition.RIGHT :
                                idToPut[i] == idToErase[2] ? BarPlayer.BarPosition.TOP : BarPlayer.BarPosition.BOTTOM);
                ViewGroup lay = findViewById(idToPut[i]);
                lay.addView(m_vPlayers[i].barPlayer);
            }
        }

        // Starts the clock of the player to move as soon as the bars are in place.
        setTurn(m_gameView.gameStatus().getPlayerToMove());

        int h = height;
        if( !bSideBars )
            h -= (oneWidth*2);
        else
            h -= oneWidth;
        m_gameView.setDesiredHeight(h);
        FrameLayout lay = findViewById(getBoardResIds());
        lay.removeAllViews();
        lay.addView(m_gameView);
    }

    public void showLoading(boolean bShow){
        int[] idToHide = getLoadingResIds();
        int visibility = bShow ? View.VISIBLE : View.GONE;
        if( idToHide != null ) {
            for (int id : idToHide) {
                // Each id is handled alone, so one missing view doesn't stop the others from being
                // shown or hidden.
                try{
                    findViewById(id).setVisibility(visibility);
                }catch(Exception e){
                    traceException(e, false,"ShowLoading exception id:"+id);
                }
            }
        }
    }

    // aggiornamento schermo durante l'update //
    public void setNPieces(int[] pieces)
    {
        for (int i = 0; i < 2; i++) {
            if( m_vPlayers[i].barPlayer != null)
                m_vPlayers[i].barPlayer.setNumPieces(pieces[i]);
        }
    }
    public void setIcons(Bitmap[] icons)
    {
        for (int i = 0; i < 2; i++) {
            if( m_vPlayers[i].barPlayer != null)
                m_vPlayers[i].barPlayer.setIcon(icons[i]);
        }
    }

    // Runs only the clock of the bar whose index equals nPlayer and stops the other; a value
    // outside 0 and 1 stops both. The move list is refreshed on every turn change.
    public void setTurn(byte nPlayer)
    {
        for( int i = 0 ; i < m_vPlayers.length; ++i ) {
            if( m_vPlayers[i] != null) {
                if (m_vPlayers[i].barPlayer != null)
                    m_vPlayers[i].barPlayer.runTime(nPlayer == i);
            }
        }
        updateMovesListView();
    }

    // A list shorter than the player count updates only the leading players; null or empty leaves
    // every clock as it is.
    public void updateClock(ArrayList<Float> clocks)
    {
        if(clocks != null)
            if( clocks.size() > 0 ) {
                for (int i = 0; i < m_vPlayers.length; ++i) {
                    if (m_vPlayers[i] != null) {
                        if (m_vPlayers[i].barPlayer != null)
                            if( clocks.size() > i )
                                m_vPlayers[i].barPlayer.setTimeSeconds(clocks.get(i));
                    }
                }
            }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The view is paused before the engine; onResume resumes them in the reverse order.
        if( m_gameView != null )
            m_gameView.setPause(true);
        if( m_engine != null )
            m_engine.setPause(true, true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if( m_engine != null )
            m_engine.setPause(false, false);
        if( m_gameView != null )
            m_gameView.setPause(false);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops the engine thread and clocks so none outlive the activity.
        reset();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Runs on every start, including the first, because startNewGameFinalize may already have
        // created the engine during onCreate.
        if( m_engine != null )
            m_engine.prepareEngine();
    }
    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Keys match those read back in onCreate.
        outState.putLong("gameId", m_idGame);
        outState.putBoolean("bHumanBegin", m_bHumanBegin);
        outState.putInt("eGameMode", m_eGameMode.ID());

        outState.putString("sNamePlayer1", m_names[0]);
        outState.putString("sNamePlayer2", m_names[1]);
        outState.putBoolean("randomBegin", m_bRandomBegin);

        for( int i = 0 ; i < m_matchPoints.size() ; ++i )
            if( m_matchPoints.get(i) != null )
                outState.putIntegerArrayList("MatchPoints_"+i,m_matchPoints.get(i));

        // Copies at most three pending bundles, so the checks below can read any slot even when no
        // state is pending.
        Bundle[] vBundles = {null, null, null};
        if( m_vGameSavedState != null )
            System.arraycopy(m_vGameSavedState, 0, vBundles, 0, Math.min(m_vGameSavedState.length, vBundles.length));

        // The live view's or bar's state is preferred; otherwise a state still waiting for asset
        // preparation is saved again unchanged, e.g. after a rotation during the asset copy.
        if( m_gameView != null || vBundles[0] != null )
            outState.putParcelable("GameStatus", m_gameView != null ? m_gameView.onSaveInstanceState() : vBundles[0] );
        boolean[] bBars = { m_vPlayers[0] != null && m_vPlayers[0].barPlayer != null, m_vPlayers[1] != null && m_vPlayers[1].barPlayer != null };
        if( bBars[0] || vBundles[1] != null )
            outState.putParcelable("Bar1Status", bBars[0] ? m_vPlayers[0].barPlayer.onSaveInstanceState() : vBundles[1] );
        if( bBars[1]  || vBundles[2] != null )
            outState.putParcelable("Bar2Status", bBars[1] ? m_vPlayers[1].barPlayer.onSaveInstanceState() : vBundles[2] );

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestart()
    {
        super.onRestart();
    }

    public GameController getController()
    {
        // Null until the first board view exists and after reset.
        return m_gameView != null ? m_gameView.controller() : null;
    }

    /////////////////////// buttons /////////////
    public void setButtonsClick(){
        // One listener serves all buttons and dispatches by position in buttonResIds; index checks
        // allow a shorter array and ids of 0 are skipped.
        final int[] buttons = buttonResIds();
        View.OnClickListener oc = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if( buttons.length > 0 && v.getId() == buttons[0])
                    undoMove(v);
                else if( 1 < buttons.length && v.getId() == buttons[1])
                    userResign(v);
                else if( 2 < buttons.length && v.getId() == buttons[2])
                    confirmOfferDraw(v);
                else if( 3 < buttons.length && v.getId() == buttons[3])
                    analyse( v );
                else if( 4 < buttons.length && v.getId() == buttons[4])
                    openFile(v);
                else if( 5 < buttons.length && v.getId() == buttons[5])
                    backMove(v);
                else if( 6 < buttons.length && v.getId() == buttons[6])
                    nextMove(v);
            }};
        if( buttons != null )
            for (int buttonIdToCallClick : buttons) {
                if( buttonIdToCallClick != 0 ) {
                    Button buttonToCallClick = findViewById(buttonIdToCallClick);
                    if (buttonToCallClick != null)
                        buttonToCallClick.setOnClickListener(oc);
                }
            }
    }

    public void analyse(View view)
    {
        // The view must be the analysis ToggleButton; its checked state turns analysis on or off.
        ToggleButton btn = (ToggleButton)view;
        if( m_gameView != null )
            m_gameView.analyse(btn.isChecked());
    }

    // Called from code rather than a click; it keeps the toggle's checked state in step, and any
    // exception, such as a null id array, is only traced.
    public void analyse(boolean bAnalyse)
    {
        try {
            if( m_gameView != null )
                m_gameView.analyse(bAnalyse);
            int[] buttons = buttonResIds();
            if( 3 < buttons.length && buttons[3] != 0 ) {
                ToggleButton btn = findViewById(buttons[3]);
                if( btn != null )
                    btn.setChecked(bAnalyse);
            }
        } catch(Exception e) {
            traceException(e, false, "exception in analyse(bool)");
        }
    }

    public void undoMove(View view)
    {
        if( m_gameView != null )
            m_gameView.undoMove();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if( keyCode == KeyEvent.KEYCODE_BACK ){
            if( event.getRepeatCount() == 0 )
            {
                m_bBackKeyPressed = true;
                return true;
            }
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Quits, after confirmation, only when the matching key-down was recorded, then resets the
        // flag.
        if( keyCode == KeyEvent.KEYCODE_BACK && m_bBackKeyPressed ){
            m_bBackKeyPressed = false;
            this.quitGame(null, true);
        }
        return super.onKeyUp(keyCode, event);
    }

    public GameMode gameMode(){ return m_eGameMode; }

    public void quitGame(View view, boolean bConfirm )
    {
        // With confirmation a yes/no dialog is shown and yes calls back with bConfirm false;
        // online play warns that quitting resigns.
        if( bConfirm ){
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            dialog.cancel();
                            quitGame(null,false);
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.cancel();
                            break;
                    }
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(StringResources.quit_game);
            if( m_eGameMode == GameMode.online )
                builder.setMessage(StringResources.resignConfirmation);
            else
                builder.setMessage(StringResources.confirm_quit);
            builder.setPositiveButton(StringResources.yes, dialogClickListener)
                    .setNegativeButton(StringResources.no, dialogClickListener).show();
        }else {
            // Saves the game, tells the opponent, tears the game down, and returns RESULT_OK to
            // the caller.
            updateGameInDB();
            switch( m_eGameMode ){
                // After leaving the Bluetooth game the case runs on into the online case; there
                // m_connManager_OL is null in Bluetooth mode, so nothing more is sent.
                case bluetooth:
                    if( m_connManager_BT != null ) {
                        GameConnection conn = m_connManager_BT.getGameConnection();
                        if (conn != null)
                            conn.sendMessage("<PLAY> LEAVE");
                        m_connManager_BT.cancelGameConnection();
                    }
                case online:
                    if( m_connManager_OL != null ){
                        // A resign is sent only while the game is still running or before a
                        // controller exists.
                        if( getController() == null || !getController().isEndedGame()) {
                            m_connManager_OL.SendMessageWithTopic("resign");
                        }
                    }
                    break;
            }
            reset();
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    // Handles the saved-games list dialog: a tap loads a game directly, a long press opens a
    // details dialog. dialog is the list dialog, closed after a game is loaded.
    public class SavedGameListener implements ListView.OnItemClickListener, AdapterView.OnItemLongClickListener{

		public DialogInterface dialog;

        public SavedGameListener(DialogInterface dialog){
            this.dialog = dialog;
        }

		final GameActivity gameActivity(){ return GameActivity.this; }

        /**
         * Takes over the saved row id so later updateGameInDB calls write to the loaded game;
         * m_gameView must already exist.
         */
        public final void loadGame(SavedGame savedGame){
            m_idGame = savedGame.id;

            m_names[0] = savedGame.player1;
            m_names[1] = savedGame.player2;
            for( int i = 0 ; i < 2 ; ++i )
                if( m_vPlayers[i] != null )
                    if( m_vPlayers[i].barPlayer != null )
                        m_vPlayers[i].barPlayer.setName(m_names[i]);

            m_gameView.setFromNotation(savedGame.notation);
            if(dialog != null)
                dialog.cancel();
            updateMovesListView();
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The current game is stored before it is replaced.
            updateGameInDB();
            loadGame((SavedGame)parent.getAdapter().getItem(position));
        }
            @Override
            public boolean onItemLongClick(AdapterView<?> adapter, View view,int pos, long id) {

                // Negative deletes the row and reopens openFile so the list is rebuilt without it;
                // positive loads the game; neutral just closes.
                final SavedGame game = (SavedGame) adapter.getAdapter().getItem(pos);
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.cancel();
                                new GameDatabase(gameActivity()).delete(game.id);
                                if (SavedGameListener.this.dialog != null)
                                    SavedGameListener.this.dialog.cancel();
                                gameActivity().openFile(null);
                                break;

                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.cancel();
                                //openGame
                                loadGame(game);
                                break;

                            case DialogInterface.BUTTON_NEUTRAL:
                                dialog.cancel();
                                break;

                        }
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                builder.setTitle(StringResources.gameDetails);

                View layout = LayoutInflater.from(GameActivity.this).inflate(LayoutIds.dialog_db_match, findViewById(ViewIds.dialog_db_match_root));
                TextView t1 = layout.findViewById(ViewIds.tvPlayer1);
                TextView t2 = layout.findViewById(ViewIds.tvPlayer2);
                TextView tn = layout.findViewById(ViewIds.tvNotation);

                t1.setText(game.player1);
                t2.setText(game.player2);
                // A date that can't be formatted is ignored and the date view keeps its layout
                // text.
                if( game.date != null) {
                    try {
                        TextView td = layout.findViewById(ViewIds.tvDate);
                        td.setText(DateFormat.getInstance().format(game.date));
                    } catch(Exception ignored){}
                }
                tn.setText(game.notation);

                builder.setView(layout).setNegativeButton(StringResources.deleteGame,dialogClickListener)
                        .setPositiveButton(StringResources.openGame, dialogClickListener)
                        .setNeutralButton(StringResources.cancel, dialogClickListener);
                AlertDialog alert = builder.create();
                alert.show();

                return true;
            }

    }

    public void openFile(View view)
    {
        final GameDatabase db = new GameDatabase(this);
        // Lists the games stored for the current rules variant; with none, two explanatory lines
        // are shown instead.
        List<SavedGame> gamesList = db.getTopList(0, common().preferences(this).getRulesVariantID());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(StringResources.selectGame);
        AlertDialog alert;
        if( gamesList != null && gamesList.size() > 0 ){
            ListView lv = new ListView(this);
            ListAdapter a = new SavedGameAdapter(this, gamesList);
            lv.setAdapter(a);
            builder.setView(lv);
            alert = builder.create();
            SavedGameListener l = new SavedGameListener(alert);
            lv.setOnItemClickListener(l);
            lv.setOnItemLongClickListener(l);
        }else{
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            for( int rId : new int[]{StringResources.noGamePresent,StringResources.automaticallySavedGames} ) {
                TextView tv = new TextView(this);
                tv.setText(rId);
                layout.addView(tv);
            }
            builder.setView(layout);
            alert = builder.create();
        }
        alert.show();
    }

    public void nextMove(View view)
    {
        if( m_gameView != null )
            m_gameView.nextMove();
    }

    public void backMove(View view)
    {
        if( m_gameView != null )
            m_gameView.backMove();
    }

    private void confirmOfferDraw(View view){
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both dialog variants send the offer through userOfferDraw when the positive
                // button is pressed.
                if (which == DialogInterface.BUTTON_POSITIVE)
                    if( m_gameView != null )
                        m_gameView.userOfferDraw(dialogStyle());
                try{
                    dialog.cancel();
                }catch(Exception e){}
            }
        };

        AlertDialog alert;
        // Against a remote or engine opponent the user confirms sending the offer; in two-player
        // mode on one device the dialog asks the other player to accept or refuse directly.
        if( m_eGameMode != GameMode.twoPlayers ) {
            AlertDialog.Builder builder = new AlertDialog.Builder(dialogStyle() != 0 ? new ContextThemeWrapper(this,dialogStyle()) : this);
            alert = builder.setTitle(StringResources.offerDraw)
                    .setMessage(StringResources.offerDrawConfirmation)
                    .setPositiveButton(StringResources.offerDraw, dialogClickListener)
                    .setNegativeButton(StringResources.no, dialogClickListener)
                    .create();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(dialogStyle() != 0 ? new ContextThemeWrapper(this,dialogStyle()) : this);
            alert = builder.setTitle(StringResources.proposedDraw)
                    .setMessage(StringResources.offerDrawReceived)
                    .setPositiveButton(StringResources.acceptDraw, dialogClickListener)
                    .setNegativeButton(StringResources.refuseDraw, dialogClickListener)
                    .create();
        }
        alert.show();
    }

    public void updateMovesListView(){
        ListView mv = findViewById(moveListResId());
        if( mv != null) {
            final Adapter adapter = mv.getAdapter();
            if( adapter != null ) {
                // runOnUiThread runs the refresh at once on the UI thread and posts it otherwise;
                // the adapter must be a BaseAdapter.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseAdapter) adapter).notifyDataSetChanged();
                    }
                });
            }
        }
    }
    //ultime mosse analizzate
    public void updateAnalysedScore(String move, final String sScore){

        final int moveResId = analysedMoveResId();
        if( moveResId != 0) {
            final TextView analysedView = findViewById(moveResId);
            if (analysedView != null) {
                if( move != null ){
                    analysedView.setText(move);
                }else{
                    analysedView.setText("");
                }
            }
        }

        final int scoreResId = analysedScoreResId();
        if( scoreResId != 0){
            final TextView scoreView = findViewById(scoreResId);
            if (scoreView != null) {
                if( sScore != null ){
                    scoreView.setText(" " + sScore);
                }else{
                    scoreView.setText("");
                }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    public void updateAnalysedScore(String sMove, int score) {
        if( sMove != null ) {
            String txt = "";
            // A negative winner means the game is still open. Scores beyond ±1342177280 show the
            // winning or losing text instead of a number.
            if (gameView().getWinner() < 0) {
                //oltre la soglia il punteggio indica vittoria o sconfitta
                if (score > 1342177280)
                    txt = getString(StringResources.winning);
                else if (score < -1342177280)
                    txt = getString(StringResources.losing);
                else {
                    // Larger values get fewer decimals. Example with scale 0.01: 15000 gives " =
                    // 150", 2500 gives " = 25.0", 300 gives " = 3.000".
                    float s = score * scoreScale();
                    if (s > 100)
                        txt = String.format(" = %d", (int) s);
                    else if (s > 10)
                        txt = String.format(" = %.1f", s);
                    else if (s > 11)
                        txt = String.format(" = %.2f", s);
                    else
                        txt = String.format(" = %.3f", s);
                }
            } else if (gameView().getWinner() == gameView().gameStatus().getPlayerToMove()) {
                txt = getString(StringResources.win);
            } else {
                txt = getString(StringResources.lose);
            }
            updateAnalysedScore(sMove, txt);
        } else
            updateAnalysedScore(null, (String) null);
    }

    public List<ArrayList<Integer>> getMatchPoints(){
        // Returns the live lists, so changes by the caller affect what is saved and restored.
        return m_matchPoints;
    }
    public void addNewMatchPoints( List<Integer> vPoints ){
        // vPoints needs at least one entry per list; entry i is appended to player i's list.
        for( int i = 0 ; i < m_matchPoints.size() ; ++i )
            m_matchPoints.get(i).add(vPoints.get(i));
    }

    // Builds a PDN header with Event, Date, White and Black tags, a blank line, then the view's
    // move notation; empty when no view exists.
    public String getFullGameNotation(){
        String notation = "";
        if( m_gameView != null ){
            notation = notation + "[" + PDNTAGString(PdnTag.Event) + " \"" + PDNEvent() + "\"]\n";
            notation = notation + "[" + PDNTAGString(PdnTag.Date) + " \"" + getGameDate() + "\"]\n";
            notation = notation + "[" + PDNTAGString(PdnTag.FirstPlayerTAG) + " \"" + m_names[0] + "\"]\n";
            notation = notation + "[" + PDNTAGString(PdnTag.SecondPlayerTAG) + " \"" + m_names[1] + "\"]\n";
            notation = notation + "\n" + m_gameView.notation();
        }
        return notation;
    }

    public String getGameDate(){
        Date date = new Date();
        // Uses the stored row's date when one exists, else the current time.
        if( m_idGame >= 0 ){
            GameDatabase db = new GameDatabase(this);
            SavedGame game = db.select(m_idGame);
            if( game != null && game.date != null )
                date = game.date;
        }
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);

        int year = cal.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1; fields aren't zero-padded, so month 3 and day
        // 5 end in ".3.5".
        int month = cal.get(Calendar.MONTH)+1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        return String.valueOf(year)+"."+String.valueOf(month)+"."+String.valueOf(day);
    }

    public String PDNTAGString( PdnTag tag ){
        switch (tag){
            case Event : return "Event";
            case Site : return "Site";
            case Date : return "Date";
            case Round : return "Round";
            // The first and second players map to the PDN White and Black tags.
            case FirstPlayerTAG : return "White";
            case SecondPlayerTAG : return "Black";
            case Result : return "Result";
            case FEN : return "FEN";
        }
        return "";
    }

    //stringhe localizzate dalle risorse
    public String getEndGameDrawTitle(){ return getString(StringResources.endgameDraw);}
    public String getEndGamePlayerWinTitle(){ return getString(StringResources.endgamePlayerWin);}
    public String getEndGamePlayerLoseTitle(){ return getString(StringResources.endgamePlayerLose);}
    public String getEndRoundPlayerWinTitle(){ return getString(StringResources.endRoundPlayerWin);}
    public String getEndRoundPlayerLoseTitle(){ return getString(StringResources.endRoundPlayerLose);}
    public String getEndRoundDrawTitle(){ return getString(StringResources.endRoundDraw);}
    public String getEndRoundGenericTitle(){ return getString(StringResources.endRoundPlayerWin);}

    public String getRestartString(){return getString(StringResources.restart);}
    public String getExitString(){return getString(StringResources.exit);}
    public String getGoBackToGameString(){return getString(StringResources.goBackToGame);}
    public String getStringDraw(){return getString(StringResources.draw);}


    public void gotoMove(int steps){
        if( m_gameView != null ) {
            m_gameView.gotoMove(steps);
        }
    }
    public void gotoMove(int branch, int steps){
        if( m_gameView != null ) {
            m_gameView.gotoMove(branch,steps);
        }
    }

    public void swapSides(final View view)
    {
        if( m_gameView != null )
            m_gameView.swapSides();
    }

    public void goToNextSubMatch()
    {
        // Starts a fresh game without swap or name resolution, so names and match points carry
        // over; the current engine, view and clocks are torn down first.
        m_vGameSavedState = null;
        // Like startNewGame's tail: assets are checked again and the game finishes through
        // startNewGameFinalize, directly or via s_handler.
        reset();
        traceEvent("NewGame","Mode:" + m_eGameMode.toString() + " Lev:" + common().preferences(this).getLevel()+traceEventMsg(),0);
        if( m_eGameMode == GameMode.bluetooth || m_eGameMode == GameMode.online)
            m_prepareAssets = null;
        else
            m_prepareAssets = createPrepareAssets();
        if( m_prepareAssets == null || m_prepareAssets.alreadyCopied() )
            startNewGameFinalize();
        else {
            m_prepareAssets.setHandler(s_handler);
            m_prepareAssets.execute();
        }
    }

    public void DrawOfferReceived()
    {
        // The draw-offer dialog uses the subclass's dialog theme.
        if( m_gameView != null )
            m_gameView.DrawOfferReceived(dialogStyle());
    }

    public void userResign(final View view)
    {
        if( m_gameView != null )
            m_gameView.userResign();
    }
    //////////////////////////////////////////////////////////////////////////////////////////


    public void userOfferDraw(final View view)
    {
        if( m_gameView != null )
            m_gameView.userOfferDraw(dialogStyle());
    }

    public void startActivity_1PlayerModeFromPosition()
    {
        // Without a target activity class the failure is traced and nothing starts.
        if( common().m_Activity1PlayerFromPos == null ){
            traceException( new Exception("m_Activity1PlayerFromPos is null"),true);
            return;
        }
        // Analysis is stopped so the saved position doesn't include a running analysis.
        analyse(false);
		Bundle arg = new Bundle();
		// Under the "GameStatus" key, which a GameActivity's onCreate reads as the board state to
		// restore, together with the side orientation.
		arg.putParcelable("GameStatus", m_gameView.onSaveInstanceState());
		arg.putBoolean("swappedSides", m_gameView.isSwapSides());
        Intent intent = new Intent(this, common().m_Activity1PlayerFromPos);
        intent.putExtras(arg);
        startActivity(intent);

    }
}
