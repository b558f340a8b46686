/*
 * Manages one TLS client connection to a game server for online matches and routes what arrives to
 * whichever screen is current. reconnect picks a host list and port from the game name and rules
 * variant, then starts a ClientThread that tries each host, wraps the socket in TLS trusting one
 * bundled certificate, sends a login carrying a fresh Firebase ID token, and reads length-prefixed
 * JSON messages until it fails or is cancelled. Outgoing commands are JSON objects with "cmd" and
 * "value" keys, ended with a newline and written in order by a single-thread executor. The
 * activity is held weakly through setActivity, the room, user and match adapters are built lazily
 * against it, and opponent moves are queued while no game screen is ready and replayed later by
 * applyBufferedMovesToMatch. Connection progress and errors share one dialog field, which is
 * dismissed before any new dialog is shown.
 */
package app.chess;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import app.game.ui.BaseGameActivity;
import app.game.ui.GameActivity;
import app.game.ui.LobbyActivity;
import app.resources.RawResources;
import app.resources.StringResources;

import com.google.firebase.auth.FirebaseUser;

import dorvebex.games.turnBasedGames.gui.GameController;
import dorvebex.games.turnBasedGames.gui.OnlineGameController;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

public class OnlineConnectionManager
{
	/**
	 * Selects what connectionDialog shows: none only dismisses, connecting shows a title with a
	 * cancel button, and connection_error also adds a retry button.
	 */
	public enum ConnectionState
	{
		none,
		connecting,
		connection_error,
	}

	//Properties
	public AlertDialog m_connectionDialog = null;		
	
	/**
	 * These three stay null until their lazy getters first run, so code should go through
	 * getRoomsAdapter, getMatchesAdapter and getUsersAdapter rather than read the fields.
	 */
	public RoomAdapter m_roomsAdapter;
	public MatchAdapter m_matchesAdapter;
	public UserAdapter m_usersAdapter;
	
	/**
	 * Null while disconnected; disconnect and destroy clear it, and reconnect replaces it with a
	 * freshly started thread.
	 */
	public ClientThread m_clientThread;
	
	/**
	 * A weak reference keeps the manager from holding a closed activity alive; it starts out
	 * referring to null, so getActivity returns null until setActivity runs.
	 */
	public WeakReference<BaseGameActivity> m_activityRef = new WeakReference<BaseGameActivity>(null);
	
	/**
	 * Starts with empty values; connect attaches the Firebase user, and updateUserInfo sends
	 * nothing while the UID is still empty.
	 */
	public User m_user = new User("", "", 0);
	
	/**
	 * FIFO of move notations that arrived while no game screen was ready, or while earlier moves
	 * were still waiting; it is touched only inside synchronized methods.
	 */
	public Queue<String> m_bufferedMatchMoves = new LinkedList<String>();
	
	public int m_maxOpenMatchesXUser = 2;

	/**
	 * Builds a TLS factory whose trust store holds only the bundled raw certificate, so a server
	 * is accepted only if its chain checks out against that certificate. On any checked failure it
	 * prints the stack trace and returns null, which run treats as a failed host.
	 */
	private static SSLSocketFactory buildSslSocketFactory(Context context)
	{
		// Load CAs.
		Certificate certificate = null;

		try
		{
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
			InputStream certInputStream = context.getResources().openRawResource(RawResources.server_certificate);

			try
			{
				certificate = certificateFactory.generateCertificate(certInputStream);
			}
			finally
			{
				try
				{
					certInputStream.close();
				}
				catch (IOException e)
				{
					//DoNothing
				}
			}

			// Create a KeyStore containing our trusted CAs.
			String keyStoreType = KeyStore.getDefaultType();
			KeyStore keyStore = KeyStore.getInstance(keyStoreType);
			// Loading with null arguments creates an empty keystore, and this must happen before
			// setCertificateEntry, which throws on an unloaded store.
			keyStore.load(null, null);
			keyStore.setCertificateEntry("ca", certificate);

			// Create a TrustManager that trusts the CAs in our KeyStore.
			String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm);
			trustManagerFactory.init(keyStore);

			// Create an SSLContext that uses our TrustManager
			SSLContext sslContext = SSLContext.getInstance("TLS");
			// Null key managers mean no client certificate is presented, and a null random source
			// makes the context use its default.
			sslContext.init(null, trustManagerFactory.getTrustManagers(), null);

			return sslContext.getSocketFactory();
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
			return null;
		}
		catch (KeyStoreException e)
		{
			e.printStackTrace();
			return null;
		}
		catch (KeyManagementException e)
		{
			e.printStackTrace();
			return null;
		}
		catch (CertificateException e)
		{
			e.printStackTrace();
			return null;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Parses the notation into the controller's current move against the current game status; if
	 * parsing rejects it, the move is dropped without notice, otherwise it is applied.
	 */
	public void ApplyMoveToMatch(GameActivity activity, String encodedMove)
	{
		GameController gameController = activity.gameView().controller();
		
		if (	!gameController.gameView().getCurrentMove().setFromNotation(encodedMove, activity.gameView().gameStatus())
			)	return;
		
		gameController.applyMove(false);
	}
	
	public User GetUser()
	{
		return m_user;
	}
	
	public boolean SendMessageWithTopic(String topic)
	{
		return SendMessageWithTopic(topic, null, null);
	}
	
	public synchronized void addOpenMatch(Match match)
	{
		getMatchesAdapter().AddMatch(match, this.getActivity());
	}

	public synchronized void addUser(User user)
	{
		getUsersAdapter().AddUser(user, this.getActivity());
	}

	/**
	 * Drains the queue in arrival order, and poll returning null on the empty queue ends the loop.
	 * Because it holds the same lock as applyOnlineMoveToMatch, a move that arrives mid-drain
	 * waits, then finds the queue empty and is applied directly after the earlier ones.
	 */
	public synchronized void applyBufferedMovesToMatch(GameActivity activity)
	{
		while (true) {
			String encodedMove = m_bufferedMatchMoves.poll();
		
			if (encodedMove == null) break;
		
			ApplyMoveToMatch(activity, encodedMove);
		}	
	}

	/**
	 * Applies directly only when nothing is queued, so a new move never jumps ahead of waiting
	 * ones. Example: moves A and B arrive while the lobby is shown, giving the queue [A, B]; C
	 * then arrives with the game screen ready but is still queued after B.
	 */
	public synchronized void applyOnlineMoveToMatch(String encodedMove)
	{
		BaseGameActivity baseActivity = getActivity();
		if (	m_bufferedMatchMoves.isEmpty()
			&&	(baseActivity instanceof GameActivity)
			)
		{
			GameActivity activity = (GameActivity) baseActivity;
			if (	(activity.gameView() != null)
				&&	(activity.getController() != null)
				)
			{
				//machMoves buffer is empty, so we can apply move directly
				ApplyMoveToMatch(activity, encodedMove);
				return;
			}
		}
	
		//update the buffer match moves when activity is not visible etc
		m_bufferedMatchMoves.add(encodedMove);
	}

	/**
	 * The result is forwarded only when the current screen's controller is an
	 * OnlineGameController; in every other case it is ignored.
	 */
	public void completedMatch(Match match, boolean noMoves)
	{
		BaseGameActivity activity = getActivity();
		if (activity instanceof GameActivity)
		{
			GameController controller = ((GameActivity)activity).getController();
			if (controller instanceof OnlineGameController)
			{
				((OnlineGameController)controller).completedMatch(match, noMoves);
			}
		}
	}


	/**
	 * The Firebase user has to be stored before reconnecting, because the login message built by
	 * ClientThread reads its ID token.
	 */
	public void connect(FirebaseUser user)
	{
		m_user.setFirebaseUser(user);
		
		reconnect();
	}

	/**
	 * With no activity, only the none state has an effect (dismissing the old dialog), and other
	 * states are dropped. Otherwise the work is posted to the UI thread, where any existing dialog
	 * is always dismissed first, so at most one dialog is tracked.
	 */
	public void connectionDialog(ConnectionState connectionState)
	{
		final BaseGameActivity activity = getActivity();
		if (activity == null)
		{
			//ensure the connection dialog is closed
			if (connectionState == ConnectionState.none)
			{
				tryRemoveConnectionDialog();
			}
			return;
		}

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				tryRemoveConnectionDialog();
				
				if (connectionState == ConnectionState.none) return;

				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which)
						{
							case DialogInterface.BUTTON_NEGATIVE:
								if (dialog != null)
								{
									dialog.dismiss();
								}

								activity.finish();
								break;
						}
					}
				};
				
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);

				switch (connectionState)
				{
					case connecting:
						// Checked again on the UI thread because the connection may finish between
						// posting this runnable and running it.
						if (isConnected())
						{
							//never display connection dialog when connection has been successfully done
							return;
						}
						
						builder.setTitle(StringResources.connecting);
						break;
					case connection_error:
						{
							// On error the user's room is cleared and the lobby refreshed, so the
							// screen no longer shows a room on a dead connection.
							GetUser().room = null;
							
							if (activity instanceof LobbyActivity)
							{
								((LobbyActivity)activity).updateCurrentRoom();
							}
							
							builder.setTitle(StringResources.connectionError)
							// Set up the buttons
							.setPositiveButton(StringResources.sRetry, new DialogInterface.OnClickListener() {
							    @Override
							    public void onClick(DialogInterface dialog, int which)
							    {
							    	switch (which)
									{
										case DialogInterface.BUTTON_POSITIVE:
											// Retry shows the connecting dialog first and then
											// starts a new connection attempt.
											connectionDialog(ConnectionState.connecting);
											
											//Try again
											reconnect();
											break;
									}
							    }
							});
						}
						break;

					default:
						builder = null;
						break;
				}


				if (builder != null)
				{
					// Both dialog kinds get a cancel button and a cancel listener, and each
					// finishes the activity, leaving the screen rather than staying on it offline.
					m_connectionDialog = 
						builder
						// Set up the buttons
						.setNegativeButton(StringResources.cancel, dialogClickListener)
					    .setOnCancelListener(new DialogInterface.OnCancelListener() {
					    	@Override
					    	public void onCancel(DialogInterface dialog)
					    	{
								if (dialog != null)
								{
									dialog.dismiss();
								}

								activity.finish();
					    	}
					    })
						.create();

					m_connectionDialog.show();
				}
			}
		});
	}

	/**
	 * Does nothing while there is no client thread; sends
	 * {"cmd":"newOpenMatch","value":{"playerTurn":..,"timeXMatch":..,"timeIncrement":..}}.
	 */
	public void createNewOpenMatch(int opponentIsPlayerTurn, int timeXMatch, int timeIncrement)
	{
		if (m_clientThread != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject()
						.put("cmd", "newOpenMatch")
						.put("value", new JSONObject()
								.put("playerTurn", opponentIsPlayerTurn)
								.put("timeXMatch", timeXMatch)
								.put("timeIncrement", timeIncrement)
								);
			
				m_clientThread.sendMessage(jsonObject.toString());
			}
			catch (JSONException e)
			{
				Log.e(OnlineConnectionManager.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
			}
		}	
	}


	/**
	 * Exceptions from cancel are ignored, and the reference is dropped regardless.
	 */
	public void destroy()
	{
		if (m_clientThread != null)
		{
			try
			{
				m_clientThread.cancel();
			}
			catch (Exception e)
			{
				//DoNothing
			}
	
			m_clientThread = null;
		}
	}

	/**
	 * Cancels only a running thread but always drops the reference; the thread's own failure paths
	 * pass false, so m_user is left as it is.
	 */
	public void disconnect(boolean CallConnectionDialog)
	{
		if (isConnected())
		{
			m_clientThread.cancel();
		}
		
		m_clientThread = null;

		if (CallConnectionDialog)
		{
			m_user.clear();
		}
	}

	public void enterRoom(int roomID)
	{
		if (m_clientThread != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject()
						.put("cmd", "enterRoom")
						.put("value", new JSONObject()
								.put("roomID", roomID)
								);
			
				m_clientThread.sendMessage(jsonObject.toString());
			}
			catch (JSONException e)
			{
				Log.e(OnlineConnectionManager.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
			}
		}	
	}
	
	/**
	 * Returns null when the reference is null or when the activity has been garbage-collected.
	 */
	public BaseGameActivity getActivity()
	{
		if (m_activityRef != null)
		{
			return m_activityRef.get();
		}
		
		return null;
	}

	public LobbyActivity getActivity2POnline()
	{
		BaseGameActivity baseActivity = getActivity();
		if (baseActivity instanceof LobbyActivity)
		{
			return (LobbyActivity)baseActivity;
		}
		
		return null;
	}
	
	/**
	 * The adapter is built against whatever activity is current at the first call; later calls
	 * pass the current activity to each operation instead.
	 */
	public MatchAdapter getMatchesAdapter()
	{
		if (m_matchesAdapter == null)
		{
			m_matchesAdapter = new MatchAdapter(this.getActivity());
		}

		return m_matchesAdapter;
	}
	
	public RoomAdapter getRoomsAdapter()
	{
		if (m_roomsAdapter == null)
		{
			m_roomsAdapter = new RoomAdapter(this.getActivity());
		}
		
		return m_roomsAdapter;
	}

	public UserAdapter getUsersAdapter()
	{
		if (m_usersAdapter == null)
		{
			m_usersAdapter = new UserAdapter(this.getActivity());
		}
		
		return m_usersAdapter;
	}	

	/**
	 * Requires m_bRunning, which loopOnConnection sets true and cancel and the end of run set
	 * false, so a thread that is still connecting counts as not connected.
	 */
	public boolean isConnected()
	{
		return (	(m_clientThread != null)
				&&	(m_clientThread.m_bRunning)
				);
	}

	public void joinOpenMatch(int matchID)
	{
		if (m_clientThread != null)
		{
			try
			{
				JSONObject jsonObject = new JSONObject()
						.put("cmd", "joinOpenMatch")
						.put("value", new JSONObject()
								.put("matchID", matchID)
								);
			
				m_clientThread.sendMessage(jsonObject.toString());
			}
			catch (JSONException e)
			{
				Log.e(OnlineConnectionManager.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
			}
		}	
	}

	/**
	 * Sends only while in a room. The local match list and room are cleared right after the
	 * message is queued, without waiting for a reply.
	 */
	public void leaveRoom()
	{
		if (	(m_clientThread != null)
			&&	(GetUser().room != null)
			)
		{
			try
			{
				JSONObject jsonObject = new JSONObject()
						.put("cmd", "leaveRoom")
						.put("value", new JSONObject()
								);
			
				m_clientThread.sendMessage(jsonObject.toString());
				removeOpenMatches();
				GetUser().room = null;
			}
			catch (JSONException e)
			{
				Log.e(OnlineConnectionManager.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
			}
		}	
	}

	/**
	 * All three lists are cleared first so no data from an earlier server is left showing; if
	 * already connected, only the dialog is dismissed.
	 */
	public void reconnect()
	{
		BaseGameActivity activity = getActivity();

		getRoomsAdapter().Clear(activity);
		getUsersAdapter().Clear(activity);
		getMatchesAdapter().Clear(activity);

		if (isConnected())
		{
			//reconnection is requested but connection is already established
			connectionDialog(ConnectionState.none);
			return;
		}

		//Connect
		connectionDialog(ConnectionState.connecting);	
		
		String host[] = null;
		int port = 0;
		
		//select server host/port
		BaseGameActivity baseActivity = getActivity();

		// The game id picks the host list and port table, and the rules variant picks the port
		// within it.
		String gameName = baseActivity.common().GameIdName(baseActivity);
		String rulesVariant = baseActivity.common().RulesVariantTag(baseActivity);
		
		Map<String, Integer> ruleVariantsPorts = new HashMap<String, Integer>();
		if (gameName.equalsIgnoreCase("Checkers"))
		{
			host = new String[] { "203.0.113.5", "192.168.8.51", "192.168.8.40" };
			
			ruleVariantsPorts.put("US", 18000);
			ruleVariantsPorts.put("IT", 18001);
			ruleVariantsPorts.put("INT", 18002);
			ruleVariantsPorts.put("BR", 18003);
			ruleVariantsPorts.put("POOL", 18004);
			ruleVariantsPorts.put("SP", 18005);
			ruleVariantsPorts.put("RU", 18006);
			ruleVariantsPorts.put("RU_giveaway", 18013);
			ruleVariantsPorts.put("PT", 18007);
			ruleVariantsPorts.put("CZ", 18009);
			ruleVariantsPorts.put("TH", 18011);
			ruleVariantsPorts.put("TR", 18010);
			ruleVariantsPorts.put("TZ", 18012);

		}
		else if (gameName.equalsIgnoreCase("R3v3rsi"))
		{
			host = new String[] { "203.0.113.5", "192.168.8.51", "192.168.8.40" };
			
			ruleVariantsPorts.put("4x4", 19004);
			ruleVariantsPorts.put("6x6", 19006);
			ruleVariantsPorts.put("8x8", 19008);
			ruleVariantsPorts.put("10x10", 19010);
		}
		else if (gameName.equalsIgnoreCase("Talmenex"))
		{
			//the stand-in server of stubs/java/standin/server, at -Dtalmenex.server and -Dtalmenex.port
			host = new String[] { System.getProperty("talmenex.server", "127.0.0.1") };
			
			// Host and port come from system properties, defaulting to the local host and 20000.
			ruleVariantsPorts.put("backgammon", Integer.getInteger("talmenex.port", 20000));
		}
		
		//retrieve port
		Integer ruleVariantPort = ruleVariantsPorts.get(rulesVariant);
		if (ruleVariantPort != null)
		{
			port = ruleVariantPort.intValue();
		}
		
		// The new thread replaces the reference, and all network work happens on that thread
		// rather than the caller's.
		m_clientThread = new ClientThread(this, host, port);
		m_clientThread.start();
	}

	/**
	 * The flag selects exactly one action: false removes the match from the local list only, and
	 * true sends a removal request while leaving the local list unchanged.
	 */
	public synchronized void removeOpenMatch(int matchID, boolean needUpdate2Server)
	{
		if (!needUpdate2Server)
		{
			//update my matches list
			getMatchesAdapter().RemoveMatch(matchID, this.getActivity());
		}
		
		//update server
		if (	(needUpdate2Server)
			&&	(m_clientThread != null)
			)
		{
			try
			{
				JSONObject jsonObject = new JSONObject()
						.put("cmd", "removeOpenMatch")
						.put("value", new JSONObject()
								.put("matchID", matchID)
								);
			
				m_clientThread.sendMessage(jsonObject.toString());
			}
			catch (JSONException e)
			{
				Log.e(OnlineConnectionManager.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
			}
		}
	}

	public synchronized void removeOpenMatches()
	{
		getMatchesAdapter().Clear(this.getActivity());
	}

	public synchronized void removeUser(String UID)
	{
		getUsersAdapter().RemoveUser(UID, this.getActivity());
	}

	public synchronized void removeUsers()
	{
		getUsersAdapter().Clear(this.getActivity());
	}

	public void runMatch(Match match)
	{
		if (match == null) return;
		
		BaseGameActivity activity = getActivity();
		if (activity instanceof LobbyActivity)
		{
			((LobbyActivity)activity).runMatch(match);
		}
	}

	/**
	 * Dismiss errors are ignored, and the field is reset anyway so a stale dialog is not dismissed
	 * twice.
	 */
	private void tryRemoveConnectionDialog()
	{
		if (m_connectionDialog != null)
		{
			try
			{
				m_connectionDialog.dismiss();			
			}
			catch (Exception e)
			{
				//DoNothing
			}
			
			m_connectionDialog = null;
		}
	}

	/**
	 * The dialog is dismissed when the activity changes or none was set, since it belongs to the
	 * old activity's window; setting the same activity again keeps it.
	 */
	public synchronized void setActivity(BaseGameActivity activity)
	{
		//Ensure dialog is closed when activity is closed
		if (	(getActivity() == null)
			||	(getActivity() != activity)
			)
		{
			tryRemoveConnectionDialog();
		}			
		
		m_activityRef = new WeakReference<BaseGameActivity>(activity);	
	}
	
	public synchronized void setRooms(ArrayList<Room> rooms)
	{
		setRooms(rooms, false);
	}
	
	/**
	 * Ignored unless a GameActivity is current.
	 */
	public void updateClocks(ArrayList<Float> clocks)
	{
		BaseGameActivity baseActivity = getActivity();
		if (baseActivity instanceof GameActivity)
		{
			((GameActivity)baseActivity).updateClock(clocks);
		}
	}
	
	/**
	 * Only the clocks are refreshed from the match.
	 */
	public void updateMatch(Match match)
	{
		updateClocks(match.clocks);
	}

	/**
	 * The lobby header is refreshed only when the passed object is the very instance held in
	 * m_user (reference comparison); the user list is updated in every case.
	 */
	public synchronized void updateUser(User user)
	{
		BaseGameActivity baseActivity = getActivity();
		
		if (	(user == m_user)
			&&	(baseActivity instanceof LobbyActivity)
			)
		{
			((LobbyActivity)baseActivity).updateMyUser(user);
		}

		getUsersAdapter().UpdateUser(user, this.getActivity());
	}
	
	/**
	 * Requires both a thread and a non-empty UID.
	 */
	public void updateUserInfo()
	{
		if (	(m_clientThread != null)
			&&	(m_user.UID.length() > 0)
			)
		{
			try
			{
				JSONObject jsonObject = new JSONObject()
					.put("cmd", "userInfo")
					.put("value", new JSONObject()
						.put("UID", m_user.getUID())
						.put("avatarIndex", m_user.avatarIndex)
					);
				
				m_clientThread.sendMessage(jsonObject.toString());
			}
			catch (JSONException e)
			{
				Log.e(OnlineConnectionManager.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
			}	
		}		
	}
	
	/**
	 * Wraps a topic and an optional key/value pair in a "play" command; true means only that the
	 * message was queued, not delivered. Example: topic "x" with dataKey null gives
	 * {"cmd":"play","value":{"topic":"x"}}; with org.json, a key given a null value is removed
	 * rather than stored.
	 */
	public boolean SendMessageWithTopic(String topic, String dataKey, String dataValue)
	{
		// Nothing is sent once the connection is gone.
		if (m_clientThread == null)
		{
			return false;
		}
		try
		{
			JSONObject valueObject = new JSONObject()
				.put("topic", topic);

			if (dataKey != null)
			{
				valueObject.put(dataKey, dataValue);
			}
			
			JSONObject jsonObject = new JSONObject()
					.put("cmd", "play")
					.put("value", valueObject);
			
			m_clientThread.sendMessage(jsonObject.toString());
		}
	    catch (JSONException e)
	    {
			Log.e(OnlineConnectionManager.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
			return false;
	    }
		
		return true;
	}
	
	/**
	 * Does nothing unless connected. It keeps only rooms whose port equals the socket's remote
	 * port and whose address equals the connected address in numeric, host-name or canonical form.
	 * Example: connected on port 18001, a room on port 18000 is skipped even if its address
	 * matches. appendOnly chooses merging over replacing.
	 */
	public synchronized void setRooms(ArrayList<Room> rooms, boolean appendOnly)
	{
		if (isConnected())
		{
			//Select only the rooms that match our server address
			ArrayList<Room> validRooms = new ArrayList<Room>();
			
			Set<String> addressSet = new LinkedHashSet<String>();
			// The linked set drops repeated forms, such as when the host name is the numeric
			// address itself, and keeps them in insertion order.
			addressSet.add(m_clientThread.m_Socket.getInetAddress().getHostAddress());
			addressSet.add(m_clientThread.m_Socket.getInetAddress().getHostName());
			addressSet.add(m_clientThread.m_Socket.getInetAddress().getCanonicalHostName());
			
			int port = m_clientThread.m_Socket.getPort();
			
			for (int i = 0; i < rooms.size(); i++)
			{
				Room room = rooms.get(i);
				
				//first condition is port matching
				if (port != room.port) continue;
				
				boolean addressMatch = false;
				for (String address : addressSet)
				{
					if (address.equals(room.address))
					{
						addressMatch = true;
						break;
					}
				}
				
				//second condition is address matching
				if (!addressMatch) continue;
				
				validRooms.add(room);
			}
			
			//remove loading rooms progress when running on LobbyActivity mode
			LobbyActivity activity = getActivity2POnline();
			if (activity != null)
			{
				activity.removeLoadingRoomsProgress();
			}
			
			if (appendOnly)
			{
				getRoomsAdapter().UpdateRooms(validRooms, this.getActivity());
			}
			else
			{
				getRoomsAdapter().SetRooms(validRooms, this.getActivity());
			}
		}
	}
	
	/**
	 * Owns one socket. run connects and then blocks reading server messages on this thread, while
	 * writes go through a separate single-thread executor.
	 */
	public class ClientThread extends Thread
	{
		private Socket m_Socket = null;
		private InputStream m_InStream = null;
		private OutputStream m_OutStream = null;
		
		/**
		 * Set true by loopOnConnection and false by cancel and at the end of run; it also backs
		 * isConnected.
		 */
		private boolean m_bRunning = false;
		
		public ExecutorService sendMsgExecutor = null;
		public final String[] m_addresses;
		public final int m_port;
		public OnlineConnectionManager m_connectionManager = null;
		
		public ClientThread(OnlineConnectionManager connectionManager, String addresses[], int port) {

			m_connectionManager = connectionManager;
			
			m_addresses = addresses;
			m_port = port;
		}
		
		/**
		 * Forces a token refresh so the server gets a current token. The request is asynchronous,
		 * and if it fails, cancel closes the socket, so the blocked read throws and the connection
		 * ends.
		 */
		private void initialConnectionMessages()
		{
			final BaseGameActivity activity = getActivity();
			
			String gameName = activity.common().GameIdName(activity);
			final String rulesVariant = activity.common().RulesVariantTag(activity);
			
			Task<GetTokenResult> task = m_connectionManager.m_user.getFirebaseUser().getIdToken(true);
			task.addOnCompleteListener(	new OnCompleteListener<GetTokenResult>()
										{
											@Override
											public void onComplete(Task<GetTokenResult> task)
											{
												if (task.isSuccessful())
												{
													String idToken = task.getResult().getToken();

													sendInitialMessageToConnection(idToken, gameName, rulesVariant);
												}
												else
												{
													String error = task.getException() != null ? Arrays.toString(task.getException().getStackTrace()) : "null exception";
													Log.e(this.getClass().getSimpleName(), error);
													
													cancel();
												}
											}
										}
									);
		}
		
		/**
		 * The flag is cleared first so the read loop stops. Closing the socket unblocks a pending
		 * read, and each close has its own try so one failure does not skip the rest. Executor
		 * shutdown still runs writes that are already queued.
		 */
		public void cancel()
		{
			m_bRunning = false;

			if (sendMsgExecutor != null)
			{
				sendMsgExecutor.shutdown();
			}

			try
			{
				if (m_InStream != null)
				{
					m_InStream.close();
				}
			}
			catch (IOException e)
			{
				Log.e(ClientThread.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
			}
			
			try
			{
				if (m_OutStream != null)
				{
					m_OutStream.close();
				}
			}
			catch (IOException e)
			{
				Log.e(ClientThread.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
			}
			
			try
			{
				if (m_Socket != null)
				{
					m_Socket.close();
				}
			}
			catch (Exception e)
			{
				Log.e(ClientThread.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
			}
		}

		/**
		 * Reads messages from the server.
		 */
		public void loopOnConnection()
		{
			// Each incoming message is a 4-byte little-endian length followed by that many bytes.
			// Example: the header bytes 2A 00 00 00 give 42, and the next 42 bytes are read and
			// decoded.
			m_bRunning = true;

			byte buffer[] = new byte[1024];

			int nextMessageSize;
			
			m_bRunning = true;
			while (m_bRunning)
			{
				try
				{
					//receive message length
					{
						final int kHeaderSize = 4;
						byte headerBuffer[] = new byte[kHeaderSize];
						
						// readFully blocks until all bytes arrive, and throws once the stream is
						// closed, which is how cancel ends the loop.
						new DataInputStream(m_InStream).readFully(headerBuffer);
						
						ByteBuffer byteBuffer = ByteBuffer.wrap(headerBuffer);
						
						byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
						
					    nextMessageSize = byteBuffer.getInt();
					    
						Log.i(ClientThread.class.getSimpleName(), "OLClient receive message of length: " + String.valueOf(nextMessageSize));
						
						// The buffer only grows, to the message size plus one, and is never
						// shrunk.
						if (nextMessageSize + 1 > buffer.length)
						{
							buffer = new byte[nextMessageSize + 1];
						}
						
						new DataInputStream(m_InStream).readFully(buffer, 0, nextMessageSize);
					}

					String bufferString = new String(buffer, 0, nextMessageSize);
					
					Log.i(ClientThread.class.getSimpleName(), "OLClient process message: " + bufferString);

					// Decoding is given the manager so the message can act on rooms, users,
					// matches and moves when managed; unreadable messages are logged and skipped
					// without ending the loop.
					ServerMessage message = ServerMessage.decodeJSonMessage(bufferString, m_connectionManager);
					if (message != null)
					{
						message.manageMessage();
					}
					else
					{
						Log.w(ClientThread.class.getSimpleName(), "Cannot understand message: " + bufferString);
					}
				}
				catch (Exception e)
				{
					// disconnect cancels this thread if it is still running and registered, which
					// clears m_bRunning, so the cancel below runs only when that path did not.
					m_connectionManager.disconnect(false);
					m_connectionManager.connectionDialog(ConnectionState.connection_error);
					
					Log.e(ClientThread.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
					
					if (m_bRunning)
					{
						cancel();
					}

					break;
				}
			}
		}
		
		@Override
		public void run()
		{
			// Hosts are tried in order until one connects within 3 seconds and is wrapped in TLS;
			// any IOException clears the socket and moves to the next host. With autoClose true,
			// closing the TLS socket also closes the plain one.
			try
			{
				m_Socket = null;
				
				for (int k = 0; (m_Socket == null) && (k < m_addresses.length); k++)
				{
					try
					{
						m_Socket = new Socket();
						String serverHost = m_addresses[k];
						
						//time out set to 3 seconds
						m_Socket.connect(new InetSocketAddress(serverHost, m_port), 3000);
	
						SSLSocketFactory sslSocketFactory = OnlineConnectionManager.buildSslSocketFactory(getActivity());
						if (sslSocketFactory == null)
						{
							m_Socket.close();
							throw new IOException("SSL socket factory not available");
						}

						m_Socket = sslSocketFactory.createSocket(m_Socket, serverHost, m_port, true);
					}
					catch (IOException e)
					{
						m_Socket = null;
					}
				}
			}
			catch (Exception e)
			{
				Log.e(ClientThread.class.getSimpleName(), Arrays.toString(e.getStackTrace()));

				//Close the socket just in case
				try
				{
					if (m_Socket != null)
					{
						m_Socket.close();
					}
				}
				catch (IOException e2)
				{
					Log.e(ClientThread.class.getSimpleName(), Arrays.toString(e2.getStackTrace()));
				}

				m_Socket = null;
			}
			catch(Throwable t)
			{
				Log.w(ClientThread.class.getSimpleName(), Arrays.toString(t.getStackTrace()));

				m_Socket = null;
			}
		
			// Failing to get either stream is treated the same as reaching no host.
			if (m_Socket != null)
			{
				try
				{
					m_InStream = m_Socket.getInputStream();
					m_OutStream = m_Socket.getOutputStream();
				}
				catch (IOException e)
				{
					Log.e(ClientThread.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
					
					m_InStream = null;
					m_OutStream = null;
					m_Socket = null;
				}
			}	
			
			getActivity();
			
			if (m_Socket != null)
			{
				// The dialog is dismissed on success. initialConnectionMessages only starts the
				// token request, so the login may be queued from its callback after the read loop
				// has begun.
				m_connectionManager.connectionDialog(ConnectionState.none);

				//send a first message with the user connection information
				initialConnectionMessages();
				
				//handle the connection
				loopOnConnection();
			}
			else
			{
				m_connectionManager.connectionDialog(ConnectionState.connection_error);
			}

			// Reached after the loop ends or when no host connected, so the flag is cleared and
			// the manager drops its thread reference in both cases.
			m_bRunning = false;
			
			//ensure the disconnection
			m_connectionManager.disconnect(false);
		}

		/**
		 * Builds the "user" login command; if the JSON cannot be built, the connection is
		 * cancelled, since the server would get no login.
		 */
		public void sendInitialMessageToConnection(String idToken, String gameName, String rulesVariant)
		{
			try
			{
				JSONObject jsonObject = new JSONObject()
						.put("cmd", "user")
						.put("value", new JSONObject()
								.put("authToken", idToken)
								.put("gameName", gameName)
								.put("gameVariant", rulesVariant)
								);
				
				sendMessage(jsonObject.toString());
			}
			catch (JSONException e)
			{
				Log.e(ClientThread.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
				
				cancel();
			}
		}

		/**
		 * Synchronized so concurrent callers never create two executors. A newline is appended
		 * unless one is already present, the text is encoded with the platform default charset,
		 * and the single executor thread keeps writes in call order.
		 */
		public synchronized void sendMessage(String string)
		{
			if (sendMsgExecutor == null)
			{
				sendMsgExecutor = Executors.newSingleThreadExecutor();
			}
			
			if (!string.endsWith("\n"))
			{
				string += "\n";
			}
			
			final byte[] bytes = string.getBytes();
			
			sendMsgExecutor.execute(new Runnable() {
				
				@Override
				public void run() {
					write(bytes);
				}
			});
		}

		/**
		 * A failed write is logged and the message dropped, with no retry.
		 */
		public synchronized void write(byte[] buffer)
		{
			try
			{
				m_OutStream.write(buffer);
			}
			catch (IOException e)
			{
				Log.e(ClientThread.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
			}	
		}
	}	
}
