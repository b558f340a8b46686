/*
 * Plays a human against the engine. The engine level sets deep thinking and the time budget for
 * each move. After each move applyMove picks the next step: while the Human is to move it sets the
 * engine computing; when the CPU is to move it calls makeComputerMove; when the status is not
 * ready and the CPU is to move, it prepares the status and applies a no-move. makeComputerMove
 * applies at once when there are zero or one moves or a book move exists. Otherwise it schedules a
 * CpuMovePoller that asks the engine for a move with growing delays until the deadline. Pause,
 * undo and exits cancel the poller.
 */
package dorvebex.games.turnBasedGames.gui;

import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.game.core.GameEngine;
import util.DiceRoller;

public abstract class SinglePlayerGameController extends GameController {

	public boolean		m_bDeepThinking= false;

	public int			m_nMaxTimePerMove= 5000;
	
	public Handler     	m_handlerPollingCPUMove= new Handler();
	public CpuMovePoller 	m_runPollingCPUMove= null;

	
	@Override
	public abstract void passMove();

	
	public SinglePlayerGameController(final GameEngine engine, BaseGameStatus status, final int nBaseMaxTime,
			final boolean bPlayFirst) {
		
		super(GameMode.singlePlayer, engine, status);
		
		m_players[0]= new Player((bPlayFirst)?Player.PlayerKind.Human:Player.PlayerKind.CPU, 0);
		m_players[1]= new Player((bPlayFirst)?Player.PlayerKind.CPU:Player.PlayerKind.Human, 1);
		
		// Deep thinking applies only from level 100 upward.
		m_bDeepThinking= engine.getLevel()>=100;


		double dLevelRatio= (double)(engine.getLevel())/100.0f;

		// The budget grows with the cube of level/100: base 5000 at level 50 gives 5000*0.125 =
		// 625 ms; at level 20 it gives 40 ms, raised to the 400 ms floor.
		m_nMaxTimePerMove= (int) Math.max(400, nBaseMaxTime*dLevelRatio*dLevelRatio*dLevelRatio);		
	} 
	

	@Override
	public boolean isHumanTurn() {
		return player(m_gameView.gameStatus().getPlayerToMove()).kind==Player.PlayerKind.Human;
	}
	
	@Override
	public void applyMove(boolean bNoMove) {

		super.applyMove(bNoMove);
		
		if (!m_bEndedGame) {
			if (m_gameView.gameStatus().isReadyForComputingMoves()) {
				// Uses the list left by the last computeMoveList; when it is empty nothing is
				// started.
				if (m_lMoveList.size()!=0) {
					if (m_players[m_gameView.gameStatus().getPlayerToMove()].kind==Player.PlayerKind.Human) {
							
						m_engine.setComputing(m_bDeepThinking, true);
					} else {					
						makeComputerMove(-1);
					}
				}
			} else {
				if (m_players[m_gameView.gameStatus().getPlayerToMove()].kind==Player.PlayerKind.CPU) {
					// Prepares the status asynchronously, then applies a no-move (bNoMove true),
					// which brings control back here to check readiness again.
					prepareGameStatusForMoves(() -> applyMove(true));
				}
			}
		}
	}
	
	@Override
	public void applyInfoAfterMove(int iGameRes) {}

	@Override
	public void exits() {
		try {
			if (m_runPollingCPUMove!=null) {
				m_runPollingCPUMove.exits();
				m_runPollingCPUMove= null;
			}
		} catch (Exception e) {
			traceException(e, false);
		}				
	}
	
	public void makeComputerMove(final int nLocalMaxTimePerMove) {
		if (!m_gameView.gameStatus().isReadyForComputingMoves()) {
			prepareGameStatusForMoves(() -> makeComputerMove(nLocalMaxTimePerMove));
		} else {
			final int nMovesCount= m_engine.computeMoveList(m_lMoveList, gameView().gameStatus());

			// Any non-positive argument, such as the -1 used by callers, falls back to the
			// level-based budget.
			final long nMaxTimePerMoveToUse= (nLocalMaxTimePerMove>0)?nLocalMaxTimePerMove:m_nMaxTimePerMove;

			// With at most one move there is no search: one move is applied after a 400 ms pause,
			// and with zero moves the current move is cleared and applied as a pass.
			if (nMovesCount<=1) try {
				if (nMovesCount==1) {


					DiceRoller.trySleep(400);
					m_gameView.setCurrentMove((Move)(m_engine.getMove(gameView().gameStatus())).clone());
					m_playerPassingMove= -1;
				} else m_gameView.getCurrentMove().clear();
				applyMove(false);
				return;
			} catch (CloneNotSupportedException e) {
				traceException(e,false);
			}

			m_engine.setComputing(true, false);

			Move m= null;
			try {
		     	// An exception while looking up a book move is treated as no book move.
		     	m= m_gameView.gameStatus().getBookMove(m_lMoveList, m_engine.getLevel());
			} catch (Exception e) {traceException(e, false);}
			if (m!=null) try {
				m_engine.setComputing(m_bDeepThinking, true);
				DiceRoller.trySleep(100);
				m_gameView.setCurrentMove((Move)m.clone());
				m_playerPassingMove= -1;
				applyMove(false);
				return;
			} catch (Exception e) {traceException(e, false);}

			m_engine.setComputing(true, false);

			// Only one poller is scheduled at a time; any previous one is removed first.
			if (m_runPollingCPUMove!=null) 
				m_handlerPollingCPUMove.removeCallbacks(m_runPollingCPUMove);
	
			m_runPollingCPUMove= new CpuMovePoller(nMaxTimePerMoveToUse, nMovesCount);		
			// First poll after the budget or 1 s, whichever is smaller.
			m_handlerPollingCPUMove.postDelayed(m_runPollingCPUMove, Math.min(nMaxTimePerMoveToUse, 1000));
		}
	}
	
	@Override
	public void setPause(boolean bPause) {
		if (bPause) {
			if (m_runPollingCPUMove!=null) {
				m_runPollingCPUMove.exits();
				m_runPollingCPUMove= null;
			}
		} else if (m_gameView!=null) {
			if (m_players[m_gameView.gameStatus().getPlayerToMove()].kind==Player.PlayerKind.CPU) {
				makeComputerMove(-1);
			}
		}
	}

	@Override
	public void startPlay() {
		if (player(gameView().gameStatus().getPlayerToMove()).kind==Player.PlayerKind.CPU) {
			makeComputerMove(-1);
		}
	}
	
	@Override
	public int undoMove() {	
		if (m_gameView==null) return 0;

		if (m_runPollingCPUMove!=null) {
			m_runPollingCPUMove.exits();
			m_runPollingCPUMove= null;
		}

		m_engine.setComputing(false, false);

		// When the Human is to move, the CPU has already answered, so two plies are undone to
		// reach the Human's previous turn; otherwise one.
		int nTurnCount= (m_players[m_gameView.gameStatus().getPlayerToMove()].kind == Player.PlayerKind.Human)?2:1;

		int n= super.undoMove();
		// A second undo is tried only if the first undid fewer plies than needed.
		if (n<nTurnCount)
			n+= super.undoMove();

		if (m_players[m_gameView.gameStatus().getPlayerToMove()].kind==Player.PlayerKind.Human) {
			m_engine.setComputing(m_bDeepThinking, true);
		} else {
			makeComputerMove(-1);
		}
		return n;
	}
	
	// Polls the engine for a move, with growing delays, until the time budget for the move runs out.
	public class CpuMovePoller implements Runnable {

		public final ReentrantLock	lock          = new ReentrantLock();

		public long 				deadline;

		public boolean				cancelled     = false;

		public Lock 				runLock       = new ReentrantLock();

		/**
		 * Starts at 256 ms and is doubled before each reschedule.
		 */
		public long retryDelay   = 1 << 8;
		
		public int					moveCount;
		
		public CpuMovePoller(long nMaxTimePerMove, int nMoveCount) {
			moveCount = nMoveCount;
			deadline  = SystemClock.uptimeMillis() + nMaxTimePerMove;
		}

		public final boolean applyCandidateMove(Move candidate, boolean bFinal) throws CloneNotSupportedException {

			lock.lock();
			// A non-final poll that found no move applies nothing and returns false, so run
			// reschedules.
			if (bFinal == false && candidate == null) {
				lock.unlock();
				return false;
			}
			try{

				m_engine.setComputing(m_bDeepThinking, true);

				try {
					if (candidate!=null) {
						m_gameView.setCurrentMove((Move)candidate.clone());
					} else {
						m_gameView.getCurrentMove().clear();
					}
				} catch (CloneNotSupportedException cloneNotSupportedException) {
					traceException(cloneNotSupportedException,false);
				}

				m_playerPassingMove= -1;
				// Calls the outer applyMove, which goes on to the next turn.
				SinglePlayerGameController.this.applyMove(false);
		 	}
		 	finally {
		 		lock.unlock();
		 	}

			return true;
		}

		public void exits() {

			// Shares runLock with run, so a cancel cannot land partway through a poll.
			runLock.lock();
			try {
				cancelled = true;
				m_handlerPollingCPUMove.removeCallbacks(this);
				m_runPollingCPUMove= null;
			}
			finally {
				runLock.unlock();
			}
		}
	
		@Override
		public void run() {

			runLock.lock();
			try {
				if (cancelled)
					return;

				long uptimeMillis = SystemClock.uptimeMillis();
				boolean bMoveApplied = false;
				try {
					// Final once the deadline has passed or when there is at most one move;
					// getMove is then used, while earlier polls take a best move only if one is
					// present.
					final boolean bFinal = (uptimeMillis >= deadline) || moveCount <= 1;


					Move candidate= (bFinal == true) ? m_engine.getMove(gameView().gameStatus()) : m_engine.getBestMoveIfPresent(gameView().gameStatus());

	                bMoveApplied= applyCandidateMove(candidate, bFinal);
				} catch (CloneNotSupportedException e) {
					traceException(e,false);
				}

				m_handlerPollingCPUMove.removeCallbacks(this);
				
				if (bMoveApplied) {
					m_runPollingCPUMove= null;
				} else {
					// For a 5000 ms budget polled first at 1000 ms, retries come after 512, 1024
					// and 2048 ms, then the next 4096 is cut to the remaining 416 ms, so the last
					// poll lands on the deadline and is final.
					long nDeadLine_Adjusted = Math.max(deadline - uptimeMillis, 0);
					retryDelay *= 2;
					long adjustDelay = Math.min(retryDelay, nDeadLine_Adjusted);
					m_handlerPollingCPUMove.postDelayed(this, adjustDelay);
				}
			}
			finally {
				runLock.unlock();
			}
		}	
	}
}
