package dorvebex.games.turnBasedGames.gui;

import android.os.Handler;
import android.util.Log;

import app.game.core.GameEngine;
import app.game.core.GameEngine.EngineEvent;
import app.game.core.GameEngine.Outcome;
import dorvebex.games.turnBasedGames.gui.GameTree.MoveNode;
import app.game.notation.NotationGame;
import app.game.ui.GameActivity;
import util.DiceRoller;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 *
 * This class is the Controller in the Model/View/Controller.
 * It updates the model-status acording:
 * - to a move applied to the model
 * - move applied by undo/redo
 * - to the engine-messages (if the engine is a separate thread)
 *
 * As I had created a GUI not depending of the game.
 * So, this class offers a list of method which can be called by the GUI to
 * send commands, retrieve info, commands, etc.
 *
 */

public abstract class GameController {
  public static final String s_dots = "...";
  //history:
  public LinkedList<BaseGameStatus> m_boardHistory = new LinkedList<BaseGameStatus>();
  public GameTree m_gameTree;
  public NotationGame m_notationGame;
  public ArrayList<Move> m_lMoveList = new ArrayList<Move>();
  public GameEngine m_engine;
  public GameMode m_eGameMode;  //how to play the AI (intern or external)
  private Move m_oCurrentMove = null;
  public Move m_analyzeMove = null;
  public int m_analyzedScore = 0;
  public boolean m_isBookMove = false;
  public boolean m_bEndedGame = false;
  /**
   * -1 means no player is currently passing; see isPassMove().
   */
  public int m_playerPassingMove = -1;

  public boolean m_analysing = false;
  /**
   * Handler() binds to the Looper of the constructing thread, so the controller must be built on a
   * thread that has one; posted runnables run there.
   */
  private final Handler m_handler = new Handler();
  public Player[] m_players = new Player[2];
  public BoardView m_gameView = null;

  public Move AnalyzeMove() {
    return m_analyzeMove;
  }

  public boolean isAnalysing() {
    return m_analysing;
  }

  public abstract void setPause(boolean bPause);

  public Move getCurrentMove() {
    return m_oCurrentMove;
  }

  public GameMode getGameMode() {
    return m_eGameMode;
  }

  /**
   * Init the options from this game:
   */
  public GameController(GameMode eGameMode, GameEngine engine, BaseGameStatus gameStatus) {
    m_engine = engine;
    m_eGameMode = eGameMode;
  }

  public void traceException(Throwable e, boolean bStopGame) {
    GameActivity activity = getActivity();
    if (activity != null) activity.traceException(e, false);
  }

  public GameActivity getActivity() {
    if (m_gameView != null) {
      // The cast assumes the view's context is a GameActivity; any other context throws
      // ClassCastException.
      return (GameActivity) m_gameView.getContext(); //BoardView::getContext() is implemented in ancestor class (we we cannot know the type)
    }
    return null;
  }

  public BoardView gameView() {
    return m_gameView;
  }

  public void setGameView(BoardView gameView) {
    m_gameView = gameView;
    m_gameTree = gameView.createGameTree();
  }

  public abstract boolean isHumanTurn();

  public void prepareGameStatusForMoves(Runnable oOnPrepared) {
    //if the game need a special process before computing moves
    //this method must be overlap
    // This method is used in the cases we need to do an action asynchronous before prepared spatus for analysing moves
    //for example a checker controller can launch a background task to generate all permutations
    //it must do job and later it must call oOnPrepared.run()
    throw new RuntimeException("prepareGameStatusForMoves() must be overridden to be used when needed");
  }

  /**
   * Go to the next move.
   * PreCondition:
   * return 0 if no move is posible, otherwise the number possible moves
   * Post:
   * If moved: The board and view are modified. Engine is updated with the new position
   */
  public int nextMove() {
    return nextMove(-1);
  }

  public void applyInfoAfterMove(int iGameRes) {
  }

  public int nextMove(int nextPlyIndex) {

    if (m_gameView == null) return 0;

    int res = 0;
    try {

      if (m_gameTree.hasChild()) {
        Move m;
        if (nextPlyIndex < 0)
          m = m_gameTree.gotoChild().move();
        else
          m = m_gameTree.gotoChild(nextPlyIndex, true).move();

        // The clone keeps the tree node's move unchanged when m_oCurrentMove is cleared below.
        m_oCurrentMove = (Move) m.clone();
        // The move's dice go on the status before the snapshot, as in applyMoveList.
        m_gameView.applyMovePreconditionToGameStatus(m_gameView.gameStatus());
        // The snapshot is taken before the move is applied, so backMove and undoMove can restore
        // the earlier position.
        m_boardHistory.add((BaseGameStatus) m_gameView.gameStatus().clone());//store the old position for Undo
        m_gameView.applyMoveToGameStatus(m_gameView.gameStatus());
        m_notationGame.incHalfMove();
        m_oCurrentMove.clear();
        m_analyzeMove = null;
        m_engine.setStatus(m_gameView.gameStatus(), EngineEvent.DoMove.ordinal());
      }

      res = m_engine.computeMoveList(m_lMoveList, gameView().gameStatus());
      checkIfGameEnded(res);

    } catch (CloneNotSupportedException e) {
      traceException(e, false);
    }

    if (nextPlyIndex >= 0) {
      // Choosing a branch changes the line the notation game is built from. The half-move counter
      // is saved, the notation is rebuilt from the tree, then the counter is restored.
      int iHalfMove = m_notationGame.halfMove(); //all the moves after this ply has been removed => getCurrentGameStatus()
      m_notationGame = m_gameTree.notationGame(m_notationGame, m_gameView.gameStatus());
      m_notationGame.setHalfMove(iHalfMove);
    }

    m_gameView.gameManager().setTurn(m_gameView.gameStatus().getPlayerToMove());
    drawPosition();

    return res;
  } //nextMove()

  /**
   * Go to a ply defined by a global index (starting from the first move).
   * if moveindex<0 then we have a main line and we must go at parent of current.
   * if no moves goes forward or it is the desired ply
   */
  public void gotoMove(int indexOfHalfMove) {
    gotoMove(indexOfHalfMove, -1);
  }

  public void gotoMove(int indexOfHalfMove, int nextPlyIndex) {
    //0 = starting position, 1= first move from opponent (if this is the case) etc..

    while (m_notationGame.halfMove() > indexOfHalfMove) //while we must go less => undo moves
      backMove();

    while (m_notationGame.halfMove() < indexOfHalfMove) //while we must go one level up (some branch has move)
      nextMove();

    // Once the target ply is reached, one more ply is played along the chosen child (main line for
    // -1). With a child present, the final half-move is therefore indexOfHalfMove + 1.
    if (m_notationGame.halfMove() == indexOfHalfMove)
      nextMove(nextPlyIndex);
  }


  public boolean canMoveToThisStatus(BaseGameStatus gs) {
    return true; //can be overlapped
  }

  //Go to the prior move.
  //If is not moved return 0
  //Else return the numbers of moves from this position.
  //If undo too much we must remain in a point where is there a valid move for white or black.
  public int backMove() {
    int r = 0;

    if (m_gameView == null) return 0;

    // Keeps undoing while the reached position has no legal moves or the subclass rejects it. r
    // starts at 0, so at least one ply is always undone if history exists. The loop stops when
    // history is empty, possibly on a position still returning 0.
    while (r == 0 || !canMoveToThisStatus(m_gameView.getGameStatus())) {
      if (!(m_boardHistory.size() > 0)) break;
      m_bEndedGame = false;

      BaseGameStatus gs = m_boardHistory.removeLast();
      if (gs != null) {
        m_gameTree.gotoParent();

        m_gameView.setGameStatus(gs);
        m_gameView.getCurrentMove().clear();
        m_analyzeMove = null;
        m_engine.setStatus(m_gameView.gameStatus(), EngineEvent.UndoMove.ordinal());

        r = m_engine.computeMoveList(m_lMoveList, gameView().gameStatus());
        m_notationGame.decHalfMove();
        checkIfGameEnded(r);
      }
    }
    m_gameView.gameManager().setTurn(m_gameView.gameStatus().getPlayerToMove());
    drawPosition();
    return r;
  } //backmove()

  public void setCurrentMove(Move oNewMove) {
    m_oCurrentMove = oNewMove;
  }

  public void startPlay() {
  }

  // To be call after all data's been loaded
  public void initEngine() {
    m_engine.setStatus(gameView().gameStatus(), EngineEvent.Init.ordinal());
    m_engine.computeMoveList(m_lMoveList, gameView().gameStatus());
  }

  /**
   * It verifies if we have a terminal position
   * return a value <>0 if game has ended
   */
  public boolean checkIfGameEnded(int nMoves) {
    // Tells the engine whether the side to move has any legal move; 0 means none.
    int iGameRes = m_engine.checkWinDrawLose(nMoves != 0);
    // The low byte of the engine's result selects the Outcome; the full value, higher bits
    // included, is passed on to applyInfoAfterMove and the winner dialog.
    Outcome eGameResult = (Outcome.values()[iGameRes & 0xff]);

    applyInfoAfterMove(iGameRes);

    if (eGameResult != Outcome.None) {
      int player = m_gameView.gameStatus().getPlayerToMove();
      // A non-None result other than Lose, Win or Draw leaves the game running and returns false.
      m_bEndedGame = false;
      switch (eGameResult) {
        case Lose:
          // On Lose the side to move has lost, so the winner is the other index. This assumes
          // exactly two players, numbered 0 and 1.
          player = 1 - m_gameView.gameStatus().getPlayerToMove();
          m_bEndedGame = true;
          break;
        case Win:
          player = m_gameView.gameStatus().getPlayerToMove();
          m_bEndedGame = true;
          break;
        case Draw:
          // -1 means no winner, both here and for setWinner.
          player = -1; //no winner
          m_bEndedGame = true;
          break;
      }
      if (m_bEndedGame) {
        endGameWithWinner(player, iGameRes);
        return true;
      }
    } else {
      m_gameView.setWinner(-1);
    }
    return false;
  }

  public void endGameWithWinner(int player, int iGameRes) {
    m_gameView.setWinner(player);
    m_gameView.endedGame(player);
    drawPosition();
    // -1 leaves no side to move once the game is over.
    m_gameView.gameManager().setTurn((byte) -1);
    m_gameView.winnerDialog(player, iGameRes);
  }

  public boolean isEndedGame() {
    return m_bEndedGame;
  }

  public void setEndedGame(boolean bEndedGame) {
    m_bEndedGame = bEndedGame;
  }

  public int undoMove() {
    int r = 0;
    int nBacks = 0;

    if (m_gameView == null) return 0;

    while (r == 0 || !canMoveToThisStatus(m_gameView.getGameStatus())) {
      if (!(m_boardHistory.size() > 0)) break;
      m_bEndedGame = false;

      BaseGameStatus gs = m_boardHistory.removeLast();
      if (gs != null) {
        m_gameTree.undoMove();
        // gs is the position before the undone ply, so its side to move made that ply. If player 0
        // made it, it opened a notation row and the whole row goes; otherwise only the second ply
        // of the last row is cleared.
        if (gs.getPlayerToMove() == 0)
          m_notationGame.moves().remove(m_notationGame.moves().size() - 1); //this will also update undoed available moves
        else
          m_notationGame.lastMove().setPly(1, null); //this will also update undoed available moves

        m_notationGame.decHalfMove();
        m_gameView.setGameStatus(gs);
        m_gameView.getCurrentMove().clear();
        m_engine.setStatus(m_gameView.gameStatus(), EngineEvent.UndoMove.ordinal());

        r = m_engine.computeMoveList(m_lMoveList, gameView().gameStatus());
        m_analyzeMove = null;
        nBacks++;
        drawPosition();
        // Pauses 100 ms between steps so each intermediate position drawn above is visible.
        // Returns the number of plies undone, not the move count.
        DiceRoller.trySleep(100);
      }
    }
    m_gameView.gameManager().setTurn(m_gameView.gameStatus().getPlayerToMove());
    drawPosition();
    return nBacks;
  }//endundoMove()

  //call this when the board is updated by other mean
  public void updateEngineStatus() {
    m_engine.setStatus(m_gameView.gameStatus(), EngineEvent.DoMove.ordinal());
    int res = m_engine.computeMoveList(m_lMoveList, gameView().gameStatus());
    checkIfGameEnded(res);
  }

  public void drawPosition() {
    m_gameView.drawPosition();
  }

  public void applyMove(boolean bNoMove) {
    if (!bNoMove) {
      //try get position from book
      m_gameView.gameStatus().getBookMove(m_lMoveList, m_engine.getLevel());

      if (isPassMove())
        drawPosition();

      m_engine.setComputing(false, false);

      // If the game already ended, nothing is applied.
      if (m_bEndedGame) return;

      //this is the Real move, which will change the status of game view
      m_gameView.drawMove(m_gameView.gameStatus());

      try {

        // History snapshot and tree step must both happen before the move changes the game status.
        m_boardHistory.add((BaseGameStatus) m_gameView.gameStatus().clone());
        m_gameTree.gotoChild((Move) m_oCurrentMove.clone(), true);
        // After rebuilding the notation, the counter is set one past the previous value, e.g. 6
        // becomes 7.
        int iHalfMove = this.m_notationGame.halfMove();

        m_notationGame = m_gameTree.notationGame(m_notationGame, m_gameView.gameStatus());
        ++iHalfMove;
        m_notationGame.setHalfMove(iHalfMove);

      } catch (CloneNotSupportedException e) {
        traceException(e, true);
      }

      //apply the current move to the game status
      m_gameView.applyMoveToGameStatus(m_gameView.gameStatus());

      m_gameView.gameManager().setTurn(m_gameView.gameStatus().getPlayerToMove());
      m_oCurrentMove.clear();

      //Now the last: update engine with new position
      m_engine.setStatus(m_gameView.gameStatus(), EngineEvent.DoMove.ordinal());
    }

    // bNoMove true means no move is made in this call; the engine only gets a Change event and the
    // move list is recomputed.
    if (bNoMove) m_engine.setStatus(m_gameView.gameStatus(), EngineEvent.Change.ordinal());

    if (!m_gameView.gameStatus().isReadyForComputingMoves()) {
      //does not start engine
      drawPosition();
      // -1 counts as "moves available" in checkIfGameEnded, since only 0 means none.
      checkIfGameEnded(-1);
    } else {
      int res = m_engine.computeMoveList(m_lMoveList, gameView().gameStatus());
      // Prepares the current move as a pass when there is nothing to play, before passMove() is
      // called below.
      m_oCurrentMove.setPassMove(res == 0, m_gameView.gameStatus());

      drawPosition();

      if (checkIfGameEnded(res))
        return; // if we have done already a move and game goes in end position

      // No legal move for the side now to move: a pass move is made and applied through a
      // recursive applyMove(false). The pass indicator stays set for 2000 ms and is then reset on
      // the handler's thread.
      if (res == 0) { //if would be a move but not a valid move for us
        m_playerPassingMove = m_gameView.gameStatus().getPlayerToMove();

        try {
          passMove();
          drawPosition();

          m_handler.postDelayed(new Runnable() {
                                  @Override
                                  public void run() {
                                    m_playerPassingMove = -1;
                                    drawPosition();
                                  }
                                }
            , 2000);
        } catch (Exception e) {
          m_playerPassingMove = -1;
          drawPosition();
        }
        applyMove(false);
      }
    }

  }

  public abstract void passMove();

  //apply complete movelist made by: passed moves and future moves
  //It does verifications to restore the current position
  public void applyMoveList(List<Move> moves, List<Move> futureMoves) {
    // Counts the replayed moves; it becomes the notation's half-move index at the end.
    int halfMove = 0; //no move

    m_boardHistory.clear();
    m_gameTree.gotoRoot();

    m_gameView.gameStatus().reset();
    m_engine.setStatus(m_gameView.gameStatus(), EngineEvent.Init.ordinal());

    if (moves != null)
      for (Move move : moves) {
        Move currentMove;
        try {
          currentMove = (Move) move.clone();
          if (m_gameView.gameStatus().applyMovePrecondition(currentMove))
            m_engine.setStatus(m_gameView.gameStatus(), EngineEvent.Change.ordinal());
          // An invalid move ends the replay as the current move, before it is counted or enters
          // the history and tree.
          if (!currentMove.isValid()) {
            m_oCurrentMove = currentMove;
            Log.e("applyMoveList", "Invalid move got - notation: \"" + currentMove.toNotation(m_gameView.gameStatus()) + "\"");
            break;
          }
          ++halfMove;

          m_boardHistory.add((BaseGameStatus) m_gameView.gameStatus().clone());
          m_gameTree.gotoChild(currentMove, true);
          currentMove = (Move) currentMove.clone();
          m_oCurrentMove = currentMove;

        } catch (CloneNotSupportedException e) {
          traceException(e, true);
          return;
        }

        m_gameView.applyMoveToGameStatus(m_gameView.gameStatus());
        m_gameView.gameManager().setTurn(m_gameView.gameStatus().getPlayerToMove());
        m_oCurrentMove.clear();
        m_engine.setStatus(m_gameView.gameStatus(), EngineEvent.DoMove.ordinal());

      }

    //apply "future moves" to set the status of game at previous selection
    MoveNode currentGameMove = m_gameTree.current();
    if (futureMoves != null && futureMoves.size() != 0) {
      // Only the first future move gets its precondition applied; if it changes the status, the
      // engine is notified with Change.
      if (m_gameView.gameStatus().applyMovePrecondition(futureMoves.get(0)))
        m_engine.setStatus(m_gameView.gameStatus(), EngineEvent.Change.ordinal());

      for (Move move : futureMoves) {
        try {
          m_gameTree.gotoChild((Move) move.clone(), true);
        } catch (CloneNotSupportedException e) {
          traceException(e, true);
          return;
        }
      }
    }
    m_gameTree.setCurrent(currentGameMove);

    m_notationGame = m_gameTree.notationGame(m_notationGame, m_gameView.gameStatus());
    m_notationGame.setHalfMove(halfMove);

    checkIfGameEnded(m_engine.computeMoveList(m_lMoveList, gameView().gameStatus()));

    drawPosition();
  }//applyMoveList()

  public void acceptedDraw() {
  }

  public boolean analyse(boolean enable) {
    return false;
  } //this will be override

  public Vector<Move> currentLine() {
    return m_gameTree.movesToCurrent();
  }

  public boolean offerDraw() {
    // Two humans may always offer a draw. Otherwise the first CPU player decides. With no human
    // pair and no CPU, the offer is refused.
    if (m_players[0].kind == Player.PlayerKind.Human && m_players[1].kind == Player.PlayerKind.Human)
      return true; //all human can offer draw at respective variant rules

    for (int i = 0; i < 2; ++i)
      if (m_players[i].kind == Player.PlayerKind.CPU)
        return m_engine.isDrawAcceptable(i);

    return false;
  }

  public void resign() {
  }

  public void setBarPlayers(BarPlayer[] barPlayer) {
    //if that is no associate from bar to player
    if (barPlayer[0].index < 0)
      for (int i = 0; i < m_players.length; ++i) {
        m_players[i].barPlayer = barPlayer[i];
        barPlayer[i].index = m_players[i].index;
      }
    else
      for (int i = 0; i < m_players.length; ++i)
        for (int j = 0; j < barPlayer.length; ++j)
          if (barPlayer[j].index == m_players[i].index)
            m_players[i].barPlayer = barPlayer[j];
  }

  public Player[] getPlayers() {
    return m_players;
  }

  public int getPlayerPassingMove() {
    return m_playerPassingMove;
  }

  public boolean isPassMove() {
    return (m_playerPassingMove >= 0);
  }

  public ArrayList<Move> getMoveList() {
    return m_lMoveList;
  }

  public boolean setFromNotation(String notation) {
    gameView().gameStatus().reset();

    //load official start status if no positions is in notation
    if (notation != null)
      m_gameTree.setFromNotation(getActivity(), notation, m_gameView.gameStatus());

    m_boardHistory.clear();
    buildNotationGame();
    initEngine();

    return true;
  }

  public NotationGame buildNotationGame() {
    m_notationGame = m_gameTree.notationGame(m_notationGame, m_gameView.gameStatus());
    return m_notationGame;
  }

  public String notation() {
    BaseGameStatus gameStatus = null;
    try {
      // The starting position is the oldest history snapshot, or a reset copy of the current
      // status when there is no history. If cloning fails, null is passed on.
      if (m_boardHistory.size() > 0)
        gameStatus = (BaseGameStatus) m_boardHistory.get(0).clone();
      else {
        gameStatus = (BaseGameStatus) m_gameView.gameStatus().clone();
        gameStatus.reset();
      }
    } catch (CloneNotSupportedException e) {
      Log.e("Notation", "Status do not implement clone() method!");
    }
    return m_gameTree.notation(gameStatus);
  }

  public void swapPlayers() {
    Player tempPl = m_players[0];
    m_players[0] = m_players[1];
    m_players[1] = tempPl;

    // Bars are invalidated after the swap so they repaint with their new player.
    for (int i = 0; i < 2; ++i)
      if (m_players[i] != null && m_players[i].barPlayer != null)
        m_players[i].barPlayer.invalidate();//we must repaint this bar (at win/lose we check this)
  }

  public void exits() {
  }

  public Player player(byte index) {
    return m_players[index];
  }

  public Player player(int index) { //PROBLEM will be casted on byte!!!
    return player((byte) index);
  }

  public String dots() {
    return s_dots;
  }

} // class GameController
