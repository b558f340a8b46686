/*
 * Runs a two-player turn game in analysis mode, where both sides are human and an engine keeps
 * evaluating the current position. When analysis is switched on, a move is applied or play
 * resumes, computeCPUMove first looks for a book move and otherwise starts the engine search and
 * posts a PollCpuAnalysisTask on an Android Handler. The task reads the engine's best move and
 * score, redraws, reports them and reposts itself with a growing delay. Pausing, undoing, exiting
 * or switching analysis off cancel the task through exits() and stop the engine search.
 */
package dorvebex.games.turnBasedGames.gui;

import android.os.Handler;

import app.game.ui.BaseGameActivity;
import app.game.core.GameEngine;
import app.resources.StringResources;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The Class AnalysableTurnGame.
 */
public abstract class AnalysableTurnGame extends GameController {
  
  
  /**
   * The Class PollCpuAnalysisTask.
   */
  public class PollCpuAnalysisTask implements Runnable {
    
    /** The lock. */
    public Lock lock;
    
    /** The current delay. */
    public long currentDelay;

    /**
     * Exits.
     */
    public void exits() {
      // Taking the same lock as run means a poll in progress cannot repost itself after the
      // callbacks are removed here.
      lock.lock();
      try {
        m_handlerPollCPUAnalysis.removeCallbacks( this);
        m_runPollCPUAnalysis = null;
      } finally {
        lock.unlock();
      }

    }

    /**
     * Instantiates a new poll cpu analysis task.
     * 
     * @param moveCountExpected
     *          the move count expected
     */
    public PollCpuAnalysisTask(int moveCountExpected) {
      lock = new ReentrantLock();
      // First interval run uses before doubling; computeCPUMove already schedules the first poll
      // after 64 ms.
      currentDelay = 128;

    }

    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
      lock.lock();
      // Drops any pending copy of this task so only the repost at the end of this run stays
      // queued.
      m_handlerPollCPUAnalysis.removeCallbacks( this);

      try {
        Move m;

        try {
          m = m_engine.getMove( gameView().gameStatus());
          String moveNotation = null;
          if (m != null) {
            m_isBookMove = m_engine.bestMoveIsBookMove();
            m_analyzedScore = m_engine.getCurrentScore();
            if (!m.equals( m_analyzeMove)) {
              m_analyzeMove = (Move) m.clone();
              // A new best move resets the interval, so after doubling the next poll comes in 128
              // ms instead of waiting longer.
              currentDelay = 64;
            }
          } else {
            // With no engine move the move and score are cleared, but m_isBookMove keeps its
            // previous value.
            m_analyzeMove = null;
            m_analyzedScore = 0;
          }
          drawPosition();
          if (m_analyzeMove != null) {
            moveNotation = m_analyzeMove.toNotation( m_gameView.gameStatus());
          }
          if (m_isBookMove) {
            m_gameView.gameManager().updateAnalysedScore( moveNotation, m_gameView.getContext().getString( StringResources.bookMove));
          } else {
            m_gameView.gameManager().updateAnalysedScore( moveNotation, m_analyzedScore);
          }

        } catch (CloneNotSupportedException e) {
          ((BaseGameActivity) m_gameView.getContext()).traceException( e, false);
        }

        // Doubling capped by m_refreshTime: with a stable best move the delays run 256, 512, 1024,
        // 2000, then stay at 2000 ms.
        currentDelay = Math.min( currentDelay * 2, m_refreshTime);

        // The task keeps rescheduling itself; the loop ends only when exits or removeCallbacks
        // cancels it.
        m_handlerPollCPUAnalysis.postDelayed( this, currentDelay);
      } finally {
        lock.unlock();
      }

    }
  }

  /** The m_handler poll cpu analysis. */
  public Handler                 m_handlerPollCPUAnalysis = new Handler();

  
  /** The m_run poll cpu analysis. */
  public PollCpuAnalysisTask     m_runPollCPUAnalysis     = null;

  /**
   * Upper bound for the polling interval.
   */
  public int       m_refreshTime  = 2000;                                           // in ms

  
  /**
   * Instantiates a new analysable turn game.
   * 
   * @param engine
   *          the engine
   * @param bgs
   *          the game status
   */
  public AnalysableTurnGame( GameEngine engine, BaseGameStatus bgs) {
    super( GameMode.analysis, engine, bgs);
   
    // Initialise les joueurs
    for (int idx = 0; idx < 2; idx++) {
      // Both seats are human, so the user can play either side while the engine only analyses.
      m_players[idx] = new Player( Player.PlayerKind.Human, idx);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see dorvebex.games.turnBasedGames.gui.GameController#analyse(boolean)
   */
  @Override
  public boolean analyse( boolean activ) {
    // The shown analysis is cleared on every call, even when the state does not change.
    m_analyzeMove = null;
    m_gameView.gameManager().updateAnalysedScore( null, null);

    // Starting or stopping happens only on a real change; a repeated request just redraws.
    if (m_analysing != activ) {
      m_analysing = activ;
      if (m_analysing) {
        computeCPUMove();
      } else {
        m_engine.setComputing( false, false);
        if (m_runPollCPUAnalysis != null) {
          m_runPollCPUAnalysis.exits();
          m_runPollCPUAnalysis = null;
        }
      }
    }
    drawPosition();
    return m_analysing;

  }

  /*
   * (non-Javadoc)
   * 
   * @see dorvebex.games.turnBasedGames.gui.GameController#applyMove(boolean)
   */
  @Override
  public void applyMove( boolean bNoMove) {
    super.applyMove( bNoMove);
    if (m_analysing) {
      // Resets the displayed score before analysing the new position.
      m_gameView.gameManager().updateAnalysedScore( null, 0);
      computeCPUMove();
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see dorvebex.games.turnBasedGames.gui.GameController#applyInfoAfterMove(int)
   */
  @Override
  public void applyInfoAfterMove( int iGameRes) {

  }

  /**
   * Compute cpu move.
   */
  public void computeCPUMove() {
    m_engine.setLevel( 100);
    if (m_runPollCPUAnalysis != null) {
      // Cancels queued polls of the old task; the field is replaced only if an engine search
      // starts below.
      m_handlerPollCPUAnalysis.removeCallbacks( m_runPollCPUAnalysis);
    }
    m_engine.setComputing( false, false);


    drawPosition();
    Move m;
    try {
      // A book move found here is shown directly and no engine search starts; any exception is
      // logged and treated as no book move.
      m = m_gameView.gameStatus().getBookMove( this.m_lMoveList, 101);

      if (m != null) {
        m_analyzeMove = m;
        String notation = m.toNotation( m_gameView.gameStatus());
        m_gameView.gameManager().updateAnalysedScore( notation, m_gameView.getContext().getString( StringResources.bookMove));

      }
    } catch (Exception e) {
      traceException( e, false);
      m = null;
    }

    if (m == null) {
      // The returned count is passed to the new task.
      int moveCountExpected = m_engine.computeMoveList( m_lMoveList, gameView().gameStatus());

      m_engine.setComputing( true, false);
      m_runPollCPUAnalysis = new PollCpuAnalysisTask( moveCountExpected);
      // First poll after 64 ms; later intervals come from the task's own doubling.
      m_handlerPollCPUAnalysis.postDelayed( m_runPollCPUAnalysis, 64);

    }

    drawPosition();

  }

  /*
   * (non-Javadoc)
   * 
   * @see dorvebex.games.turnBasedGames.gui.GameController#exits()
   */
  @Override
  public void exits() {
    try {
      if (m_runPollCPUAnalysis != null) {
        m_runPollCPUAnalysis.exits();
        m_runPollCPUAnalysis = null;
      }
    } catch (Exception e) {
      ((BaseGameActivity) m_gameView.getContext()).traceException( e, false);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see dorvebex.games.turnBasedGames.gui.GameController#initEngine()
   */
  @Override
  public void initEngine() {
    super.initEngine();


  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * dorvebex.games.turnBasedGames.gui.GameController#isHumanTurn
   * ()
   */
  @Override
  public boolean isHumanTurn() {
    // In analysis mode input is accepted for either side at any time.
    return true;
  }

  /*
   * (non-Javadoc)
   * 
   * @see dorvebex.games.turnBasedGames.gui.GameController#passMove()
   */
  @Override
  public abstract void passMove();

  /*
   * (non-Javadoc)
   * 
   * @see
   * dorvebex.games.turnBasedGames.gui.GameController#setPause(boolean)
   */
  @Override
  public void setPause( boolean pause) {
    // Pausing stops the analysis search and its polling; resuming starts it again while the
    // analysis is on.
    if (pause) {
      if (m_runPollCPUAnalysis != null) {
        m_runPollCPUAnalysis.exits();
        m_runPollCPUAnalysis = null;
      }
      m_engine.setComputing( false, false);
    } else if (m_analysing) {
      computeCPUMove();
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see dorvebex.games.turnBasedGames.gui.GameController#undoMove()
   */
  @Override
  public int undoMove() {
    if (m_gameView == null) {
      // Without a view nothing is undone and 0 is returned.
      return 0;
    }

    // Polling and search stop before super.undoMove changes the position.
    if (m_runPollCPUAnalysis != null) {
      m_runPollCPUAnalysis.exits();
      m_runPollCPUAnalysis = null;
    }
    m_engine.setComputing( false, false);
    return super.undoMove();

  }

}
