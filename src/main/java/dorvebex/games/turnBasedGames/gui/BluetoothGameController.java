/*
 * Runs a game between two devices over Bluetooth by exchanging plain text messages. Local human
 * moves and draw, resign and rematch signals are sent as strings starting with "<PLAY> ". Received
 * bytes go to one static handler, which decodes them and calls whichever controller registered
 * with it last. Received moves are written into the view's current move and applied through
 * applyMove, which sends only moves made by the Human seat, so they are not echoed back. A
 * connection error or the opponent leaving shows a modal dialog whose button quits the game.
 */
package dorvebex.games.turnBasedGames.gui;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import bluetooth.BluetoothConnectionManager;
import app.game.core.GameConnection;
import app.game.core.GameEngine;
import app.resources.StringResources;

public abstract class BluetoothGameController extends GameController {

	public BluetoothConnectionManager	m_connectionManager;
	 
	public GameConnection				m_connection;
	
	public boolean						m_bOpponentLeaveDialog= false;
	
	/**
	 * Shared by every instance; it holds the controller only through a weak reference, so a
	 * finished controller can still be collected while the handler lives on.
	 */
	public static GameMessageHandler	s_GameHandler= null;
	 

	@Override
	public abstract void passMove();

	
	public BluetoothGameController(GameEngine engine, BaseGameStatus status, 
				boolean bPlayFirst,
				BluetoothConnectionManager connectionManager) {

		super(GameMode.bluetooth, engine, status);
				
		// The handler is created once and then pointed at each new controller, so incoming
		// messages always reach the newest game.
		if (s_GameHandler==null)
			s_GameHandler= new GameMessageHandler(this);
		else 
			s_GameHandler.setController(this);
		
		// With bPlayFirst seat 0 is the local Human and seat 1 the Bluetooth opponent; without it
		// the two seats swap.
		m_players[0]= new Player((bPlayFirst)?Player.PlayerKind.Human:Player.PlayerKind.Bluetooth, 0);
		m_players[1]= new Player((bPlayFirst)?Player.PlayerKind.Bluetooth:Player.PlayerKind.Human, 1);
		
		m_connectionManager= connectionManager;
		
		m_connection= m_connectionManager.getGameConnection();
		// Runs after s_GameHandler is set above, so the connection never receives a null handler.
		m_connection.setReceiverHandler(s_GameHandler,0); 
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
	public void applyMove(boolean bNoMove) {
		// Checked before super.applyMove, while the player to move is still the one who made the
		// move. Only local human moves are sent; a dice roll (bNoMove) is no move.
		if (!bNoMove && m_players[m_gameView.gameStatus().getPlayerToMove()].kind==Player.PlayerKind.Human)
			publishMoveToNetwork();

		super.applyMove(bNoMove);
	}
	
	@Override
	public int undoMove() {
		// Undo is not offered in this mode; 0 moves are reported as undone.
		return 0;
	}
	
	@Override
	public boolean offerDraw() {
		// Returns false when there is no connection, so the caller learns that no offer was sent.
		if (m_connection!=null) {		
			m_connection.sendMessage("<PLAY> DRAW_PROP");
			return true;
		}
		return false;
	}
	
	@Override
	public void resign() {
		// The local resignation is applied first; the opponent is told only if a connection
		// exists.
		super.resign();
		
		if (m_connection!=null) {
			m_connection.sendMessage("<PLAY> RESIGN");
		} 
	}
	
	public void opponentResign() {
		m_gameView.userResign(true);
	}
	
	public void opponentProposeDraw() {
 		// Not cancelable, so the player must accept or refuse; both answers reach the opponent's
 		// handler as DRAW_ACCEPTED or DRAW_REFUSED.
 		new AlertDialog.Builder(m_gameView.getContext())
			.setTitle(StringResources.proposedDraw)
			.setMessage(StringResources.offerDrawReceived)
			.setCancelable(false)
			.setPositiveButton(StringResources.acceptDraw, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					m_connection.sendMessage("<PLAY> DRAW_ACCEPTED");
					m_gameView.finishGameWithDraw();
					dialog.cancel();
				}
			})
			.setNegativeButton(StringResources.refuseDraw, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {				
					m_connection.sendMessage("<PLAY> DRAW_REFUSED");
					dialog.cancel();
				}
			})
	        .create().show();
	}
	
	public void opponentLeaveDialog() {
		// While this flag is set, connectionErrorDialog shows nothing, so an error reported after
		// the leave notice does not open a second dialog; the OK button clears it.
		m_bOpponentLeaveDialog= true;
 		new AlertDialog.Builder(m_gameView.getContext())
			.setTitle(StringResources.opponentLeave)
			.setMessage(StringResources.opponentLeaveMsg)
			.setCancelable(false)
			.setPositiveButton(StringResources.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					m_bOpponentLeaveDialog= false;					
					m_gameView.gameManager().quitGame(null,false);
				}
			})
	        .create().show();
	}
	
	public void connectionErrorDialog() {
		// The connection is cancelled right away, but the game quits only when the user presses
		// OK.
		if (!m_bOpponentLeaveDialog) {
 	 		new AlertDialog.Builder(m_gameView.getContext())
				.setTitle(StringResources.connectionError)
				.setMessage(StringResources.connectionErrorMsg)
				.setCancelable(false)
				.setPositiveButton(StringResources.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						m_gameView.gameManager().quitGame(null,false);
					}
				})
		        .create().show();
 	 		
 	 		m_connectionManager.cancelGameConnection();
		}
	}
	
	public void opponentProposeRematchDialog() {
 		new AlertDialog.Builder(m_gameView.getContext())
			.setTitle(StringResources.opponentProposeRematch)
			.setMessage(StringResources.opponentProposeRematchMsg)
			.setCancelable(false)
			.setPositiveButton(StringResources.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
							
					// Sent before starting locally; on receiving ACCEPT_REMATCH the proposer's
					// handler starts its own new game, so both sides restart.
					m_connection.sendMessage("<PLAY> ACCEPT_REMATCH");
					m_gameView.gameManager().startNewGame(null);
				}
			})
	        .setNegativeButton(StringResources.no, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();			
					m_connection.sendMessage("<PLAY> REFUSE_REMATCH");				
				}
			})
	        .create().show();
	}
	
	public void opponentRefuseRematchDialog() {
 		new AlertDialog.Builder(m_gameView.getContext())
			.setTitle(StringResources.opponentRefuseGame)
			.setMessage(StringResources.opponentRefuseGameMsg)
			.setCancelable(false)
			.setPositiveButton(StringResources.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			}).create().show();
	}
	
	public void publishMoveToNetwork() {
		
		// Passes are sent too: the other device rolls no dice for this one, so it learns of a
		// pass only here.
		{
			Move m= null;
			try {
				// The view's current move is cloned, and its toString text is what goes over the
				// wire.
				m= (Move) m_gameView.getCurrentMove().clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
					
			// The two spaces after MOVE are harmless: the receiver removes the 12-character prefix
			// "<PLAY> MOVE " and then trims the rest.
			String msg= "<PLAY> MOVE  "+m.toString();
			
			m_connection.sendMessage(msg);
		}
	}
	
	// Dispatches messages received from the Bluetooth opponent to the current controller.
	static public class GameMessageHandler extends Handler {
		 
		/**
		 * If the controller has been collected, get() returns null and the message is dropped.
		 */
		public WeakReference<BluetoothGameController> m_refController;
		 
		 
		public synchronized void setController(BluetoothGameController controller) {
			m_refController= new WeakReference<BluetoothGameController>(controller);
		} 
		 
		 
		public GameMessageHandler(BluetoothGameController controller) {
			setController(controller);
		}
		
		@Override
		public synchronized void handleMessage(Message msg) {
			final BluetoothGameController controller= m_refController.get();
			if (controller==null) return;
			
			byte[] readBuf= (byte[]) msg.obj;
			// Bytes are decoded with the platform default charset.
			String readMessage = new String(readBuf);
			
			
			if (readMessage.startsWith("<!> ")) {
				
				// Only CONNECTION_ERROR is handled among "<!> " messages; any other is ignored.
				if (readMessage.equalsIgnoreCase("<!> CONNECTION_ERROR")) {
					controller.connectionErrorDialog();
				}
			}
			else 
			if (readMessage.startsWith("<PLAY> ")) {
					
				if (readMessage.startsWith("<PLAY> MOVE ")) {
					// A move is taken only while the Bluetooth seat is to move; one arriving on
					// the local player's turn is ignored.
					if (controller.player(controller.gameView().gameStatus().getPlayerToMove()).kind==Player.PlayerKind.Bluetooth) {
						// For example "<PLAY> MOVE  abc" gives " abc" after substring(12) and
						// "abc" after trim.
						String notation= readMessage.substring(12).trim();
						controller.gameView().getCurrentMove().setFromString(notation);
						
						// The mover here is the Bluetooth seat, so applyMove does not publish this
						// move again.
						controller.applyMove(false);
					}
				} else				
				if (readMessage.equals("<PLAY> DRAW_PROP")) {
					controller.opponentProposeDraw();
				} else 
				if (readMessage.equals("<PLAY> DRAW_ACCEPTED")) {
					if (controller.m_gameView!=null)
						controller.m_gameView.finishGameWithDraw();
				} else				
				if (readMessage.equals("<PLAY> DRAW_REFUSED")) {
					if (controller.m_gameView!=null)
						controller.m_gameView.drawRefused();
				} else				
				if (readMessage.equals("<PLAY> RESIGN")) {
					controller.opponentResign();
				} else				
				if (readMessage.equals("<PLAY> LEAVE")) {
					controller.opponentLeaveDialog();
				} else				
				if (readMessage.equals("<PLAY> REMATCH")) {
					controller.opponentProposeRematchDialog();
				}	else				
				if (readMessage.equals("<PLAY> ACCEPT_REMATCH")) {
					// No dialog here: the other side has already accepted a rematch, so the game
					// restarts at once.
					controller.gameView().gameManager().startNewGame(null);
				}	else				
				if (readMessage.equals("<PLAY> REFUSE_REMATCH")) {
					controller.opponentRefuseRematchDialog();
				}
				
			} 
			
			// Reached for every message, handled or not.
			super.handleMessage(msg);
		}
	}

	@Override
	public void applyInfoAfterMove(int iGameRes) {
		
	}
}
