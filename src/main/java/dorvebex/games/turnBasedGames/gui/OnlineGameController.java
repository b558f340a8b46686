/*
 * Plays against a remote opponent through an OnlineConnectionManager, sending topic messages for
 * moves, draw offers and answers, resignations and final results. Seats come from bPlayFirst, with
 * the Online seat opposite the Human. applyMove takes a copy of the current move before the base
 * class applies it, and sends it as notation only when the local Human made it. endGameWithWinner
 * reports the result unless told not to, then ends the game through the base class. startPlay
 * replays moves the manager buffered before play began.
 */
package dorvebex.games.turnBasedGames.gui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.game.core.GameEngine;
import app.chess.Match;
import app.chess.OnlineConnectionManager;
import app.resources.StringResources;

public abstract class OnlineGameController extends GameController {

	public OnlineConnectionManager		m_connectionManager;
	 
	public boolean						m_bOpponentLeaveDialog= false;
	

	@Override
	public abstract void passMove();

	
	public OnlineGameController(GameEngine engine, BaseGameStatus status, boolean bPlayFirst,
			OnlineConnectionManager connectionManager) {

		super(GameMode.online, engine, status);
				
		m_players[0]= new Player((bPlayFirst)?Player.PlayerKind.Human:Player.PlayerKind.Online, 0);
		m_players[1]= new Player((bPlayFirst)?Player.PlayerKind.Online:Player.PlayerKind.Human, 1);
		
		m_connectionManager= connectionManager;
	}

	@Override
	public void exits() {
		super.exits();
	}
	
	@Override
	public boolean isHumanTurn() {
		return player(m_gameView.gameStatus().getPlayerToMove()).kind==Player.PlayerKind.Human;
	}
	
	@Override
	public void applyInfoAfterMove(int iGameRes) {
		
	}

	@Override
	public void applyMove(boolean bNoMove) {
		
		// The move is captured before super.applyMove runs. A pass is sent too, with its dice: the
		// other side rolls none for it and could not read an empty one.
		Move move= null;
		try {
			move= (Move) m_gameView.getCurrentMove().clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		
		// Checked before super.applyMove, while the player to move is still the one who made the
		// move. Only local human moves are sent; a dice throw (bNoMove) is no move.
		if (!bNoMove && m_players[m_gameView.gameStatus().getPlayerToMove()].kind==Player.PlayerKind.Human)
			publishMoveToNetwork(move);

		super.applyMove(bNoMove);
	}
	
	@Override
	public void acceptedDraw() {
		m_connectionManager.SendMessageWithTopic("acceptDraw");
	}
	
	
	@Override
	public int undoMove() {
		return 0;
	}
	
	@Override
	public boolean offerDraw() {
		// Returns whatever the send call returns, so a failed send reads as an offer not made.
		return m_connectionManager.SendMessageWithTopic("offerDraw");
	}
	
	@Override
	public void resign() {
		// Resigns locally first, then tells the server.
		super.resign();	
		m_connectionManager.SendMessageWithTopic("resign");		
	}
	
	public void opponentResign() {
		m_gameView.userResign(true);
	}
	
	public void opponentProposeDraw() {
 		new AlertDialog.Builder(m_gameView.getContext())
			.setTitle(StringResources.proposedDraw)
			.setMessage(StringResources.offerDrawReceived)
			.setCancelable(false)
			.setPositiveButton(StringResources.acceptDraw, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					m_connectionManager.SendMessageWithTopic("acceptDraw");
					m_gameView.finishGameWithDraw();
					dialog.cancel();
				}
			})
			.setNegativeButton(StringResources.refuseDraw, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {				
					m_connectionManager.SendMessageWithTopic("refuseDraw");
					dialog.cancel();
				}
			})
	        .create().show();
	}
	
	public void publishMoveToNetwork(Move move) {
		// Notation is built from the current game status before super.applyMove advances it; a
		// null move is sent as an empty string.
		String notation= (move!=null) ? move.toNotation(m_gameView.gameStatus()) : "";		
		m_connectionManager.SendMessageWithTopic("doMove",
				"move", notation);
	}

	@Override
	public void endGameWithWinner(int nWinner, int nEndingKind) {
		// Ordinary endings are always reported to the server.
		endGameWithWinner(nWinner, nEndingKind, true);
	}
	
	public void endGameWithWinner(int nWinner, int nEndingKind, boolean bSentToServer) {
		
		if (bSentToServer) {
			// A negative winner means a draw; for example nWinner -1 sends declareDraw, and
			// nWinner 0 with a Human seat 0 sends declareWin.
			if (nWinner<0) {
				m_connectionManager.SendMessageWithTopic("declareDraw");
			}
			else if (player((byte) nWinner).kind==Player.PlayerKind.Human) {
				m_connectionManager.SendMessageWithTopic("declareWin");
			} else {
				m_connectionManager.SendMessageWithTopic("declareLose");					
			}
		}
		super.endGameWithWinner(nWinner, nEndingKind);
	}
	
	public void completedMatch(Match match, boolean bFinishedByUse) {
		// Passes 0 as the ending kind, and bFinishedByUse decides whether the result is sent to
		// the server.
		endGameWithWinner(match.winner, 0, bFinishedByUse);
	}
	
	
	@Override
	public void startPlay() {
		m_connectionManager.applyBufferedMovesToMatch(getActivity());
	}
}
