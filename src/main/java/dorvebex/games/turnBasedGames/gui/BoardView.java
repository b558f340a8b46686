/*
 * Abstract SurfaceView base for a turn-based board game screen: it renders positions onto its
 * surface, forwards move and navigation commands to a GameController, and runs the draw-offer,
 * resign and end-of-game dialogs. Rendering flows from drawPosition through a one-time
 * prepareOfflineDraws step, gated by m_bToDraw, to a locked canvas and the subclass's
 * drawPositionToCanvas. View sizes come from onMeasure or surfaceChanged, and both call
 * setBoardSizeFromViewSize before any redraw. onSaveInstanceState writes moves and the analysis
 * flag into a Bundle, and restoreState reads them back; initAfterConstructor runs restoreState
 * before initEngine and the first draw.
 */
package dorvebex.games.turnBasedGames.gui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.game.ui.GameActivity;
import app.game.core.GameCallbacks;
import app.game.core.Preferences;
import app.game.notation.NotationGame;
import app.resources.StringResources;
import sound.SoundManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply drawing, board sizing, preferences, touch handling and the winner dialog; the
 * constructor registers this view as its own surface callback and touch listener.
 */
public abstract class BoardView  extends SurfaceView implements View.OnTouchListener, SurfaceHolder.Callback {
    /**
     * Bundle keys shared by onSaveInstanceState, restoreState and recoverMoves, so they must match
     * on both sides.
     */
    public final String ANALYSING    = "analysing";
    public final String MOVES_TREE   = "movesTree";
    public final String MOVES_LINE   = "movesLine";

    /**
     * Kept so winnerDialogGeneral can return early while a result dialog is showing, and so
     * cancelEndGameDialog can close it.
     */
    private Dialog m_endGameDialog   = null;
    /**
     * Reused by DrawOfferReceived while it is showing, so repeated offers do not stack dialogs.
     */
    private Dialog m_dialogPropDraw   = null;

    public SurfaceHolder     m_oSurfaceHolder;
    /**
     * Uptime in milliseconds, captured once when the view is constructed.
     */
    public final long        start = SystemClock.uptimeMillis();

    public int               m_nViewWidth, m_nViewHeight;
    /**
     * When true, the next drawPosition or copyGUIPosition2Canvas call runs prepareOfflineDraws and
     * then clears the flag; refreshView(true), swapSides and surfaceChanged set it again.
     */
    public boolean           m_bToDraw = true;
    public SoundManager    m_SoundManager = null;

    /**
     * Flipped by swapSides, which also forces a fully recalculated redraw.
     */
    public boolean           m_bSwapSides= false;
    public Rect              m_BoardRect = new Rect(), m_ExtBoardRect= new Rect(), m_BarRect= new Rect();
    public GameController m_gameController = null;
    public BaseGameStatus     m_gameStatus = null;
    public GameCallbacks m_gameManager = null;    // game callback-es commands for general game management
    /**
     * A negative value stands for no winner, matching the draw case in winnerDialogGeneral;
     * endedGame, setWinner and winnerDialogGeneral write it.
     */
    public int m_lastWinner = -1;
    /**
     * Zero means no preferred height, so onMeasure takes the spec size; setDesiredHeight keeps it
     * at zero or above.
     */
    public int m_desiredHeight = 0;
    public AlertDialog m_dialogResign = null;

    public abstract void winnerDialog(int playerIndex, int typeOfWin);
    public abstract GameTree createGameTree();
    public abstract void prepareOfflineDraws();
    public abstract void drawPositionToCanvas(Canvas canvas, BaseGameStatus gameState);
    public abstract void drawMove(BaseGameStatus gameState);
    public abstract void setBoardSizeFromViewSize();
    public abstract Preferences getPrefs();
    public abstract boolean onTouch(View v, MotionEvent event);

    /**
     * SoundManager keys each sound by ordinal() and loads it from getResID(); an enum implementing
     * this interface gets ordinal() for free.
     */
    public interface SoundType{
        int ordinal();
        int getResID();
    }

    @SuppressLint("NewApi")
    public BoardView(Context context, GameCallbacks gameManager, GameController gameController, BaseGameStatus gameStatus) {
        super(context);
        m_gameManager = gameManager;

        m_gameStatus = gameStatus;
        m_gameController = gameController;
        m_oSurfaceHolder = getHolder();
        m_oSurfaceHolder.addCallback(this);
        setOnTouchListener(this);
        if(m_gameManager != null)
            m_gameManager.setTurn((byte)0);
        if(m_gameController != null)
            m_gameController.setGameView(this);
    }

    /**
     * Arguments come in height-then-width order; scale factors are target divided by source, so
     * 100x50 to 200x100 gives 2.0 on both axes, and the final true enables filtering when scaling.
     */
    public static Bitmap getResizedBitmap(Bitmap origBMP, int newHeight, int newWidth) {
        int width = origBMP.getWidth();
        int height = origBMP.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(origBMP, 0, 0, width, height, matrix, true);
        return resizedBitmap;
    }

    /**
     * Uses VibrationEffect, which exists only from API 26; vibrate calls this only on those
     * versions.
     */
    private void vibrate_API26(long nMilliseconds){
        final Vibrator vibrator = (Vibrator)getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if(vibrator != null){
            vibrator.vibrate(VibrationEffect.createOneShot(nMilliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /**
     * Uses the older duration-only vibrate call, chosen by vibrate below API 26.
     */
    private void vibrate_APIOLD(long nMilliseconds){
        final Vibrator vibrator = (Vibrator)getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if(vibrator != null){
            vibrator.vibrate(nMilliseconds);
        }
    }
    /**
     * Runs on the UI thread and casts the context to GameActivity, so the view must live in one; a
     * nonzero theme wraps the context so the dialog takes that style.
     */
    public void DrawOfferReceived(int theme) {
        ((GameActivity)getContext()).runOnUiThread(new Runnable(){
            public void run() {
                if(m_dialogPropDraw == null || !m_dialogPropDraw.isShowing()) {

                    DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which) {
                            // Accepting in online mode only notifies the controller, while other
                            // modes end the game locally as a draw; refusing simply closes the
                            // dialog.
                            if(which == DialogInterface.BUTTON_POSITIVE) {
                                switch(m_gameController.getGameMode()){
                                    case online:
                                        m_gameController.acceptedDraw();
                                        break;
                                    default:
                                        finishGameWithDraw();
                                        break;
                                }
                            }
                            // The field is cleared before cancelling, so the next offer builds a
                            // fresh dialog; cancel errors are ignored.
                            try {
                                m_dialogPropDraw = null;
                                dialog.cancel();
                            }catch (Exception ex){
                            }
                        }
                    };
                    m_dialogPropDraw = new AlertDialog.Builder(
                            (theme != 0) ?
                                    new ContextThemeWrapper(BoardView.this.getContext(), theme) :
                                    BoardView.this.getContext())
                            .setTitle(StringResources.proposedDraw)
                            .setMessage(StringResources.proposedDraw)
                            .setCancelable(false)
                            .setPositiveButton(StringResources.acceptDraw, clickListener)
                            .setNegativeButton(StringResources.refuseDraw, clickListener).create();
                }
                // Shows either the newly built dialog or the one already on screen.
                m_dialogPropDraw.show();
            }
        });

    }

    /**
     * Returns false without touching the controller unless it implements AnalysableTurnGame.
     */
    public boolean analyse(boolean toAnalyse) {
        if(m_gameController instanceof AnalysableTurnGame)
            return m_gameController.analyse(toAnalyse);
        return false;
    }

    /**
     * Applies the controller's current move to the status that is passed in, which need not be
     * m_gameStatus.
     */
    public void applyMovePreconditionToGameStatus(BaseGameStatus gs){
        gs.applyMovePrecondition(getCurrentMove());
    }
    public void applyMoveToGameStatus(BaseGameStatus gs){
        gs.applyMove(getCurrentMove());
    }

    public void backMove() {
        m_gameController.backMove();
    }

    /**
     * Cancel errors are swallowed, and the finally block clears the field either way.
     */
    public void cancelEndGameDialog() {
        if (m_endGameDialog != null) {
            try {
                m_endGameDialog.cancel();
            } catch (Exception ex) {
            } finally {
                m_endGameDialog = null;
            }
        }
    }

    public GameController controller(){
        return m_gameController;
    }

    /**
     * If prepareOfflineDraws throws, the error is traced and nothing is drawn; m_bToDraw stays
     * true, so the next call retries the preparation. A null gameState falls back to m_gameStatus.
     */
    public void copyGUIPosition2Canvas(Canvas canvas, BaseGameStatus gameState) {
        try {
            if(m_bToDraw) {
                prepareOfflineDraws();
                m_bToDraw = false;
            }
        }catch (Exception e){
            if(getContext() instanceof GameActivity) {
                GameActivity ga = (GameActivity) (getContext());
                ga.traceException(e, false);
            }
            return;
        }
        drawPositionToCanvas(canvas, (gameState!= null)? gameState : m_gameStatus);
    }

    public int desiredHeight(){
        return m_desiredHeight;
    }

    /**
     * Synchronized so that two callers cannot lock the surface at once; nothing happens while
     * either view dimension is still zero.
     */
    public synchronized void drawPosition() {
        if (m_nViewHeight > 0 && m_nViewWidth > 0) {
            Canvas canvas = null;
            try {
                // Preparation happens here before the canvas is locked, so the same check inside
                // copyGUIPosition2Canvas finds the flag cleared and skips it.
                if(m_bToDraw) {
                    prepareOfflineDraws();
                    m_bToDraw = false;
                }
            }catch (Exception e){
                if(getContext() instanceof GameActivity) {
                    GameActivity ga = (GameActivity) (getContext());
                    ga.traceException(e, false);
                }
                return;
            }
            try {
                // lockCanvas returns null when the surface is not ready; the finally block posts
                // the canvas only when one was actually locked.
                canvas = m_oSurfaceHolder.lockCanvas();
                if (canvas == null)
                return;
                copyGUIPosition2Canvas(canvas, null);
        } finally {
                if (canvas != null)
                    m_oSurfaceHolder.unlockCanvasAndPost(canvas);

            }
        }
    }

    /**
     * Centred long toast shown by userOfferDraw whenever an offer does not end the game.
     */
    public void drawRefused() {
        Toast toast = Toast.makeText(getContext(), StringResources.refusedDraw, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void endedGame(int winner) {
        m_lastWinner = winner;
    }

    public void exits() {
        m_gameController.exits();
        // Asks the runtime for garbage collection after the controller has exited.
        System.gc();
    }

    /**
     * The game is marked ended before the redraw so the final state is shown, and -1 tells
     * winnerDialog the result is a draw.
     */
    public void finishGameWithDraw() {
        m_gameController.setEndedGame(true);
        drawPosition();
        winnerDialog(-1, 0);
    }

    public GameCallbacks gameManager() {
        return m_gameManager;
    }

    public BaseGameStatus gameStatus() {
        return m_gameStatus;
    }

    public Move getCurrentMove() {
        return m_gameController.getCurrentMove();
    }

    public BaseGameStatus getGameStatus() {
        return m_gameStatus;
    }

    public ArrayList<Move> getMoveList() {
        return m_gameController.getMoveList();
    }

    public int getViewHeight(){
        return m_nViewHeight;
    }

    public int getViewWidth() {
        return m_nViewWidth;
    }

    public int getWinner() {
        return m_lastWinner;
    }

    /**
     * Closes the result dialog first, then lets the manager start the next sub-match.
     */
    public void goToNextSubMatch(GameCallbacks gameManager, DialogInterface dialog){
        if(dialog != null)
            dialog.cancel();
        gameManager.goToNextSubMatch();
    }

    public void gotoMove(int id) {
        m_gameController.gotoMove(id);
    }

    public void gotoMove(int id, int subId) {
        m_gameController.gotoMove(id, subId);
    }

    /**
     * Order matters: saved moves go into the controller before the engine starts, and the first
     * draw shows the restored position.
     */
    public void initAfterConstructor(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        m_gameController.initEngine();
        drawPosition();
    }

    /**
     * The manager is sized to the list length and each sound is keyed by its ordinal; a failing
     * entry is traced and the remaining sounds still load.
     */
    public void initSoundManager(Context context, SoundType[]soundList){
        m_SoundManager = new SoundManager();
        m_SoundManager.initSounds(context, soundList.length);
        for(SoundType st: soundList) {
            try {
                m_SoundManager.addSound(st.ordinal(), st.getResID());
            } catch (Exception ex) {
                ((GameActivity)getContext()).traceException(ex, false);
            }
        }
    }

    public boolean isHumanTurn() {
        return m_gameController.isHumanTurn();
    }

    public boolean isShowAvailableMoves(){
        return getPrefs().isShowAvailableMoves();
    }

    public boolean isShowLastMove(){
        return getPrefs().isShowLastMove();
    }

    public boolean isShowTouched(){
        return getPrefs().isShowTouched();
    }

    public boolean isSoundFX(){
        return getPrefs().isSoundFX();
    }

    public boolean isSwapSides(){return m_bSwapSides;}

    public boolean isVibration(){
        return getPrefs().isVibration();
    }
    /**
     * True only on a human turn in a game that has not ended.
     */
    public boolean isWaitingForMove(){
        return (m_gameController.isHumanTurn() && !m_gameController.isEndedGame());
    }

    public void nextMove() {
        m_gameController.nextMove();
    }

    public String notation() {
        if(m_gameController!= null)
            return m_gameController.notation();
        else
            return "";
    }

    /**
     * Builds the notation game on first use and returns the controller's cached instance after
     * that.
     */
    public NotationGame notationGame() {
        if(m_gameController.m_notationGame == null)
            m_gameController.buildNotationGame();
        return m_gameController.m_notationGame;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws m_gameStatus directly, without the prepareOfflineDraws step that drawPosition
        // performs.
        drawPositionToCanvas(canvas, m_gameStatus);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width always takes the spec size, whatever its mode.
        final int width= MeasureSpec.getSize(widthMeasureSpec);
        final int MeasuredHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int MeasuredHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        m_nViewWidth= width;
        // Height rules: EXACTLY, or no desired height, takes the spec size; AT_MOST takes the
        // smaller value, e.g. desired 800 against a limit of 600 gives 600; UNSPECIFIED takes the
        // desired height.
        if(MeasuredHeightMode == MeasureSpec.EXACTLY || desiredHeight() <=0)
            m_nViewHeight = MeasuredHeightSize;
        else {
            if(MeasuredHeightMode == MeasureSpec.AT_MOST)
                m_nViewHeight = Math.min(desiredHeight(), MeasuredHeightSize);
            else
                m_nViewHeight= desiredHeight(); // MeasuredHeightMode= MeasureSpec.UNSPECIFIED
        }
        // Board geometry is recomputed from the new size before the measured size is reported.
        setBoardSizeFromViewSize();
        setMeasuredDimension(m_nViewWidth, m_nViewHeight);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The superclass state is discarded, and only the Bundle built here is returned.
        super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putString(MOVES_TREE, m_gameController.notation());
        ArrayList<String> moveNotations = new ArrayList<>();
        // The current line is saved as one move string per entry, which recoverMoves parses back
        // with createMove.
        for(Move m: m_gameController.currentLine()) {
            moveNotations.add(m.toString());
        }
        bundle.putStringArrayList(MOVES_LINE, moveNotations);
        bundle.putBoolean(ANALYSING, m_gameController.isAnalysing());
        return bundle;
    }

    public int playSound(SoundType soundId) {
        return playSound(soundId, 1.0f);
    }

    /**
     * Returns 0 when sound effects are off or playback throws; otherwise it returns the
     * SoundManager result for the sound keyed by its ordinal.
     */
    public int playSound(SoundType soundId, float ratio) {
        int retValue = 0;
        if(isSoundFX()) {
            try {
                retValue = m_SoundManager.playSound(soundId.ordinal(), ratio);
            } catch (Exception ex) {
                ((GameActivity)getContext()).traceException(ex, false);
            }
        }
        return retValue;
    }

    public void setPause (boolean bPause)
    {
    }

    /**
     * The state must be a Bundle. The method returns null rather than an empty list when the key
     * is missing or holds no strings.
     */
    public ArrayList<Move> recoverMoves(Parcelable savedInstanceState, String id){
        ArrayList<Move> retValue = new ArrayList<>();
        ArrayList<String> moveNotations = ((Bundle)savedInstanceState).getStringArrayList(id);
        if (moveNotations != null) {
            if (moveNotations.size() > 0) {
                for (String s : moveNotations) {
                    Move m = m_gameStatus.createMove(s);
                    retValue.add(m);
                }
            }
        }
        return retValue.isEmpty()? null: retValue;
    }

    public void refreshView(boolean forceRecalc){
        // Passing true also reruns prepareOfflineDraws before the redraw.
        if(forceRecalc)
            m_bToDraw = true;
        drawPosition();
    }

    public void restartGame(GameCallbacks gameManager, DialogInterface dialog) {
        if(dialog != null)
            dialog.cancel();
        gameManager.startNewGame(null);
    }

    public void restoreState(Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            // A non-empty "PreMoves" list takes precedence and is parsed with
            // createMoveFromNotation; otherwise the move tree and current line come from the
            // MOVES_TREE and MOVES_LINE keys.
            ArrayList<String> list = savedInstanceState.getStringArrayList("PreMoves");
            ArrayList<Move> premoveList = null;
            if(list != null && !list.isEmpty()){
                premoveList= new ArrayList<>();
                for (String s : list) {
                    premoveList.add(m_gameStatus.createMoveFromNotation(s));
                }
            }
            else {
                String nota = savedInstanceState.getString(MOVES_TREE);
                m_gameController.setFromNotation(nota );
                premoveList = recoverMoves(savedInstanceState, MOVES_LINE);

            }
            // The parsed moves are replayed through the controller, which may receive null when
            // nothing was recovered.
            m_gameController.applyMoveList(premoveList, null);
            // getBoolean returns false when the key is absent, so analysis stays off for bundles
            // that lack it.
            boolean toAnalyse = savedInstanceState.getBoolean(ANALYSING);
            m_gameController.analyse(toAnalyse);
        }

    }

    public void setCurrentMove(Move nextMove) {
        m_gameController.setCurrentMove(nextMove);
    }

    public void setDesiredHeight(int newHeight){
        // Negative heights clamp to 0, e.g. -5 becomes 0, meaning no preferred height.
        m_desiredHeight = Math.max(newHeight, 0);
    }

    /**
     * Always forces a recalculated redraw, whatever arguments are passed.
     */
    public void setDrawType(int drawType, int backCheckerDrawId) {
        refreshView(true);
    }

    public boolean setFromNotation(String movesTree) {
        // Only a successful parse replays the current line and redraws; otherwise it returns false
        // without drawing.
        if(m_gameController.setFromNotation(movesTree)){
            m_gameController.applyMoveList(m_gameController.currentLine(), null);
            drawPosition();
            return true;
        }else
            return false;
    }

    public void setGameStatus(BaseGameStatus gs) {
        m_gameStatus = gs;
    }

    public void setWinner(int winner) {
        m_lastWinner = winner;
    }

    public void startPlay() {
        m_gameController.startPlay();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Stores the new surface size, recomputes the board, then forces a recalculated redraw.
        m_nViewWidth= width;
        m_nViewHeight= height;
        setBoardSizeFromViewSize();
        refreshView(true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Does nothing visible if the size is still zero, because drawPosition checks both
        // dimensions.
        drawPosition();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder){}

    public void swapSides() {
        m_bSwapSides = !m_bSwapSides;
        refreshView(true);
    }

    public void tryRecycle(Bitmap oBmp){
        // Catches Throwable, not just Exception, and traces it only when the context is a
        // GameActivity.
        try{
            if(oBmp!= null)
                oBmp.recycle();
        } catch (Throwable e) {
            if(getContext() instanceof GameActivity) {
                GameActivity ga = (GameActivity) (getContext());
                ga.traceException(e, false);
            }
        }
    }

    public void undoMove() {
        m_gameController.undoMove();
    }

    public void userOfferDraw(int curTheme) {
        // Online or bluetooth: a true return from offerDraw means the offer was sent, and the
        // method waits; false shows drawRefused. Single player: true falls through and ends the
        // game as a draw, false shows drawRefused. Two players always draw at once. Any other mode
        // reaches drawRefused.
        switch(m_gameController.getGameMode()) {
            case online:
            case bluetooth:
                if(m_gameController.offerDraw())
                    return;
				/* 	go on to 'drawRefused' for each 'false' return */
                break;
            case singlePlayer:
                if(!m_gameController.offerDraw())
                    break;
				/* 	only for a true return finishGameWithDraw() finishes the game,
				    otherwise it goes on to 'drawRefused' */
            case twoPlayers:
                finishGameWithDraw();
                return;
        }
        drawRefused();
    }

    public void userResign(){
        userResign(false);
    }
    /**
     * Nothing happens while a resign dialog is already showing. With alreadyAccepted the winner
     * dialog opens directly, naming player 0 when it is human, and neither resign nor setEndedGame
     * is called.
     */
    public void userResign(boolean alreadyAccepted) {
        if(m_dialogResign == null || !m_dialogResign.isShowing()) {
            DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // The field is cleared before the choice is handled, so a later call can
                        // build a new dialog.
                        m_dialogResign = null;
                        dialog.cancel();
                    }catch (Exception ex){
                    }
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        m_gameController.setEndedGame(true);
                        drawPosition();
                        switch(m_gameController.getGameMode()){
                            case twoPlayers:
                                // In two-player mode the side to move resigns, so with player 0 to
                                // move the winner is 1 - 0 = 1.
                                winnerDialog(1 - gameStatus().getPlayerToMove(), 0);
                                break;
                            default:
                                // In other modes, player 0 wins when it is not human and player 1
                                // wins otherwise; the controller is told of the resignation after
                                // the dialog request.
                                winnerDialog((m_gameController.player((byte)0).kind != Player.PlayerKind.Human)? 0: 1, 0);
                                m_gameController.resign();
                                break;
                        }
                    }
                }
            };
            if(alreadyAccepted)
                winnerDialog((m_gameController.player((byte)0).kind == Player.PlayerKind.Human)? 0: 1, 0);
            else {
                m_dialogResign = new AlertDialog.Builder(getContext())
                        .setTitle(StringResources.resign)
                        .setMessage(StringResources.resignConfirmation)
                        .setPositiveButton(StringResources.resign, clickListener)
                        .setNegativeButton(StringResources.no, clickListener).create();
                m_dialogResign.show();
            }
        }
    }

    public void vibrate(long nMilliseconds){
        // Gated by the vibration preference; the API branch picks the helper, and failures are
        // traced through the GameActivity context.
        if(isVibration()) {
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    vibrate_API26(nMilliseconds);
                } else
                    vibrate_APIOLD(nMilliseconds);
            } catch (Exception ex) {
                ((GameActivity) getContext()).traceException(ex, false);
            }
        }
    }

    /**
     * Runs on the UI thread. It records the winner and redraws even when a result dialog is
     * already showing, then returns early so only one dialog is on screen; exceptions inside are
     * swallowed.
     */
    public void winnerDialogGeneral(int winner, String message) {
        ((GameActivity) getContext()).runOnUiThread(() -> {
            m_lastWinner = winner;
            try {
                drawPosition();
            } catch (Exception ex) {
            }
            if (m_endGameDialog != null && m_endGameDialog.isShowing())
                return;
            try {
                m_gameManager.setEndedGame();
                StringBuilder text = new StringBuilder();
                // -1 marks a draw; otherwise the player slot is mapped to that player's index,
                // which keys the points list.
                int winnerIndex = (winner < 0) ? -1 : m_gameController.player((byte) winner).index;
                int matchPoints = getPrefs().getMatchPoints();
                int maxPoints = 0;
                // For multi-point matches, running totals start from the last entry of each of the
                // two players' histories, or from zero, and the winner gains getWinningPoints;
                // e.g. a 5-point match with totals [3,1] and a 2-point win for index 0 gives
                // [5,1], which reaches 5 and ends the match.
                if (matchPoints > 1) {
                    List<ArrayList<Integer>> pointsHistory = gameManager().getMatchPoints();
                    ArrayList<Integer> points = new ArrayList<>();
                    // start from the last recorded points of each player, or from zero
                    if (pointsHistory.size() != 0 && pointsHistory.get(0).size() != 0) {
                        for (int i = 0; i < 2; i++)
                            points.add(pointsHistory.get(i).get(pointsHistory.get(i).size() - 1));
                    } else {
                        for (int i = 0; i < 2; i++)
                            points.add(0);
                    }
                    int winningPoints = m_gameStatus.getWinningPoints();
                    text.append("Player points:\n");
                    if (winnerIndex >= 0)
                        points.set(winnerIndex, points.get(winnerIndex) + winningPoints);
                    // Rows follow player slots, but each row prints the total at that player's
                    // index.
                    for (int i = 0; i < points.size(); i++) {
                        if (maxPoints < points.get(i))
                            maxPoints = points.get(i);
                        text.append(m_gameController.player((byte) i).Name());
                        text.append(": ");
                        text.append(points.get(m_gameController.player((byte) i).index));
                        text.append("/");
                        text.append(matchPoints);
                        text.append("\n");
                    }
                    // The new totals are appended to the manager's history, so the next round
                    // starts from them.
                    gameManager().addNewMatchPoints(points);
                }
                // With matchPoints of 1 every game ends the match; with 0 or less, a maxPoints of
                // 0 still meets the limit, so the match ends too.
                final boolean endOfMatch = matchPoints == 1 || maxPoints >= matchPoints;
                String title;
                if (winner < 0) {
                    title = endOfMatch ? m_gameManager.getEndGameDrawTitle() : m_gameManager.getEndRoundDrawTitle();
                    // A draw replaces the whole text, including any points summary built above.
                    text = new StringBuilder(m_gameManager.getStringDraw() + "\n");
                } else {
                    // Analysis mode uses the generic titles; otherwise the title depends on
                    // whether the winning player is human.
                    if (m_gameController.getGameMode() == GameMode.analysis)
                        title = endOfMatch ? m_gameManager.getEndGameGenericTitle() : m_gameManager.getEndRoundGenericTitle();
                    else if (m_gameController.player((byte) winner).kind == Player.PlayerKind.Human)
                        title = endOfMatch ? m_gameManager.getEndGamePlayerWinTitle() : m_gameManager.getEndRoundPlayerWinTitle();
                    else
                        title = endOfMatch ? m_gameManager.getEndGamePlayerLoseTitle() : m_gameManager.getEndRoundPlayerLoseTitle();
                    String winnerName = m_gameController.player((byte) winner).Name();
                    String winnerInfo = m_gameManager.getWinnerPlayerInformation();
                    if (winnerInfo != null) {
                        // The manager's string is used as a format string that receives the
                        // winner's name.
                        text.append(String.format(winnerInfo, winnerName));
                    } else {
                        text.append("The Winner is: ");
                        text.append(winnerName);
                    }
                    text.append("\n");
                }
                if (message != null && message.length() > 0) {
                    text.append("\n");
                    text.append(message);
                }
                DialogInterface.OnClickListener clickListener = (dialog, which) -> {
                    // Positive restarts after a finished match or moves on to the next sub-match;
                    // negative quits the game; neutral only closes the dialog.
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            if (endOfMatch)
                                restartGame(m_gameManager, dialog);
                            else
                                goToNextSubMatch(m_gameManager, dialog);
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.cancel();
                            m_gameManager.quitGame(null, false);
                            break;
                        case DialogInterface.BUTTON_NEUTRAL:
                            dialog.cancel();
                            break;
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // Outside analysis, an unfinished match offers only the next sub-match; a finished
                // one offers exit, plus restart and back-to-game in single or two-player modes.
                // Analysis offers only back-to-game.
                if (m_gameController.getGameMode() != GameMode.analysis) {
                    if (!endOfMatch) {
                        builder.setPositiveButton(StringResources.gotoNextSubMatch, clickListener);
                    } else {
                        builder.setNegativeButton(StringResources.exit, clickListener);
                        if (m_gameController.getGameMode() == GameMode.singlePlayer
                                || m_gameController.getGameMode() == GameMode.twoPlayers) {
                            builder.setPositiveButton(StringResources.restart, clickListener)
                                    .setNeutralButton(StringResources.goBackToGame, clickListener);
                        }
                    }
                } else {
                    builder.setNeutralButton(StringResources.goBackToGame, clickListener);
                }
                if (title != null)
                    builder.setTitle(title);
                builder.setMessage(text.toString());
                // Stored so that later calls see the dialog as showing and do not open a second
                // one.
                m_endGameDialog = builder.show();
            } catch (Exception ex) {
            }
        });
    }
}
