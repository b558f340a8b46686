/*
 * Abstract activity base where two devices agree on a turn-based game over Bluetooth, then hand
 * off to the game activity. On start it checks permissions, opens the server side, registers a
 * discovery receiver and lists found devices. Tapping a device opens a proposal dialog that
 * connects; ConnectedHandler then sends a "<PG> PROPOSEGAME" text. On both sides
 * GameMessageHandler parses incoming "<PG>" texts, shows an accept/refuse dialog or starts the
 * game. The connection manager, both handlers and a weak reference to the current activity are
 * static, so handlers reach whichever instance last ran onCreate. Subclasses supply the UUID, view
 * ids and rule-variant support.
 */
package app.game.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

import bluetooth.BluetoothConnectionManager;
import bluetooth.DevicesAdapter;
import bluetooth.DiscoveryReceiver;
import bluetooth.WrappedDevice;
import compat.PermissionCompat;
import app.game.core.GameConnection;
import dorvebex.games.turnBasedGames.gui.GameMode;
import app.resources.StringResources;

/**
 * Subclasses must return real ids for the layout views used here; only the refresh button,
 * progress bar and connecting group may be left out by returning 0 or less, and the random-start
 * radio may be absent from the dialog layout.
 */
public abstract class BluetoothGameActivity extends BaseGameActivity
{
	/**
	 * Request code for the system "make discoverable" dialog started in refreshDevices; its result
	 * is handled in onActivityResult.
	 */
	public static final int	REQUEST_DISCOVERABLE_BT = 10001;

	/**
	 * HTML text that PermissionRationaleTask shows via Html.fromHtml, with its anchor made
	 * tappable there.
	 */
	public static final String rationalePermissionsBT = "<p>To search bluetooth " +
		"devices please click \"Allow\" on following permissions request.</p>" +
		"<p>For more info see " +
		"<a href=\"https://developer.android.com/guide/topics/connectivity/bluetooth#Permissions\">" +
		"https://developer.android.com/guide/topics/connectivity/bluetooth#Permissions" +
		"</a>.</p>";

	/**
	 * Request codes passed through executeIfPermission and dispatched in
	 * onRequestPermissionsResult: the first leads to executeAfterBluetoothPermissionIsGranted, the
	 * second to discoverDevicesInternal.
	 */
	public static final int REQUEST_PERMISSION_executeAfterBluetoothPermissionIsGranted = 20000;
	public static final int REQUEST_PERMISSION_executeDiscoverDevices = 20001;

	/**
	 * Created lazily by ConnectionManager() and kept across activity instances; cleared and
	 * destroyed when the back key is released, so the next ConnectionManager() call builds a fresh
	 * one.
	 */
	public static BluetoothConnectionManager s_BTConnectionManager;

	/**
	 * Weak so the static handlers do not keep a finished activity alive; replaced in each
	 * onCreate, and the handlers log and drop messages once it is cleared.
	 */
	public static WeakReference<BluetoothGameActivity> s_ActivityRef = new WeakReference<>(null);

	/**
	 * Handed to the BluetoothConnectionManager constructor; it keeps no state of its own and finds
	 * the current activity through s_ActivityRef.
	 */
	public static ConnectedHandler s_HandlerConnected;

	/**
	 * Installed as the receiver handler of the GameConnection once a connection exists, so the raw
	 * bytes sent by the opponent arrive here.
	 */
	public static GameMessageHandler s_HandlerPrepareGame;

	public static boolean s_bTraceLog = false;

	/**
	 * Stays null until executeAfterBluetoothPermissionIsGranted runs; until then
	 * registerUnregisterReceiver does nothing.
	 */
	private BroadcastReceiver m_Receiver;

	/**
	 * The proposal dialog built in createGameDialog; whichever path ends the proposal (accept,
	 * refuse, connection failure) dismisses it and sets it back to null.
	 */
	public Dialog m_createGameDialog;

	public DevicesAdapter m_devicesAdapter;

	private ListView m_lvDevices;

	/**
	 * One list shared with DiscoveryReceiver, which fills it, and DevicesAdapter, which shows it;
	 * list-view positions index straight into it.
	 */
	public ArrayList<WrappedDevice> m_lWrappedDevices = new ArrayList<WrappedDevice>();

	/**
	 * True when the starting side was drawn at random, on either the proposing or the receiving
	 * device.
	 */
	public boolean m_bRandomStart = false;

	/**
	 * Whether this device moves first, always from this device's point of view; startNewGame turns
	 * it into the player order.
	 */
	public boolean m_bYouBegin = false;

	/**
	 * Set on the first back press and consumed on release, so only a press that began in this
	 * activity closes it.
	 */
	public boolean m_bBackKeyPressed = false;

	/**
	 * Keeps the receiver from being registered twice while it is already active.
	 */
	private boolean m_bRegisteredReceiver = false;

	/**
	 * Cleared just before the discoverable request so the onPause caused by the system dialog
	 * keeps the receiver and the server; every onPause sets it back to true.
	 */
	private boolean m_removeReceiverOnPause = true;

	/**
	 * Must be a string UUID.fromString accepts, since getBTUUID parses it.
	 */
	abstract public String	getStringBTUUID();
	
	/**
	 * Sent inside every proposal and compared with the variant of an incoming one; 0 unless a
	 * subclass overrides it.
	 */
	public int ruleVariant()
	{
		return 0;
	}

	/**
	 * The receiving side refuses any offer whose variant fails this check; SetRulesVariant is
	 * applied only after the user accepts.
	 */
	abstract public boolean isSupportedRuleVariant(int iVariant);
	abstract public void SetRulesVariant(int iVariant);
	
	/**
	 * HTML appended to the offer text when the offered variant differs from ruleVariant().
	 */
	public String differentRuleVariant(int iVariant)
	{
		return "";
	}

	// from now on, for BT targets, all resXXX needs to be specified!

	abstract public int resDialogCreateBTGame();
	abstract public int resUsernameEditText();
	abstract public int resDeviceIdTextView();
	
	abstract public int resDevicesListView();	
	abstract public int resRefreshDevicesButton();
	abstract public int resRefreshingDevicesProgressBar();	
	
	abstract public int resStartYouRadio();
	abstract public int resStartOppRadio();
	abstract public int resStartRandRadio();


	abstract public int resConnectingGroupLayout();

	/**
	 * Hook called after the proposal layout is inflated and before it is put into the dialog.
	 */
	public void	prepareCreateView(View view) { }

	/**
	 * Receives connection results from the connection manager: what 0 means a connection was
	 * accepted here, what 1 means our outgoing connect succeeded, and any other value shows the
	 * cannot-connect dialog.
	 */
	public static class ConnectedHandler extends Handler
	{
		@Override
		public void handleMessage(Message aMsg)
		{
			BluetoothGameActivity	theActivity = (null != s_ActivityRef ? s_ActivityRef.get() : null);
			if (theActivity == null)
			{
				// Fallback tag for the log line in case getSimpleName throws.
				String className = "HandlerConnected";
				try
				{
					className = ConnectedHandler.class.getSimpleName();
				}
				// just in case...
				catch (Exception e)
				{
				}
				Log.e(className, "activity is not referenced");
				return;
			}

			super.handleMessage(aMsg);

			switch (aMsg.what)
			{
				case 0:	// connected: wait for the opponent's proposal
					// The opponent proposes, so incoming data is only routed to the game message
					// handler and nothing is sent.
					theActivity.ConnectionManager().getGameConnection().setReceiverHandler(s_HandlerPrepareGame, 0);
					break;
				case 1:	// connected to the chosen device: send our proposal
					GameConnection theCon = theActivity.ConnectionManager().getGameConnection();

					if (theCon != null)
					{
						theCon.setReceiverHandler(s_HandlerPrepareGame, 0);
						// Payload after the keyword: " <variant> <username>", e.g. variant 2 with
						// username player1 gives " 2 player1", which receivedGameOfferDialog
						// splits again.
						String theMsg = " " + theActivity.ruleVariant() + " " + theActivity.getMyUsername();

						// The keyword is worded for the receiver, so m_bYouBegin true sends
						// YOUDONOTBEGIN; the RANDOM_ forms only tell the opponent the draw already
						// happened here.
						if (!theActivity.m_bRandomStart)
						{
							if (theActivity.m_bYouBegin)
							{
								theCon.sendMessage("<PG> PROPOSEGAME YOUDONOTBEGIN" + theMsg );
							}
							else
							{
								theCon.sendMessage("<PG> PROPOSEGAME YOUBEGIN" + theMsg );
							}
						}
						else
						{	
							if (theActivity.m_bYouBegin)
							{
								theCon.sendMessage("<PG> PROPOSEGAME RANDOM_YOUDONOTBEGIN" + theMsg);
							}
							else
							{
								theCon.sendMessage("<PG> PROPOSEGAME RANDOM_YOUBEGIN" + theMsg);
							}
						}	
					}
					else
					{
						Log.w("connection null", "ConnectionManager().getGameConnection() return null, cannot send game proposal");
						theActivity.cannotConnectToDeviceDialog();						
					}

					break;
				default:
					theActivity.cannotConnectToDeviceDialog();					
					break;
			}
		}
	}

	/**
	 * Decodes "<PG>" texts from the opponent and drives the handshake: an offer opens the answer
	 * dialog, ACCEPTGAME starts the game and REFUSEGAME resets to listening; any other text is
	 * ignored.
	 */
	public static class GameMessageHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			BluetoothGameActivity theActivity = (s_ActivityRef != null ? s_ActivityRef.get() : null);
			if (null == theActivity)
			{
				Log.e("HandlerPrepareGame", "HandlerPrepareGame::handleMessage -> activity is null");
				return;
			}
			// msg.obj must hold the received bytes; they are decoded with the platform default
			// charset.
			byte[] readBuf = (byte[]) msg.obj;

			String readMessage = new String(readBuf);

			if (readMessage.startsWith("<PG> "))
			{				
				// None of the four keyword prefixes is a prefix of another, so the order of these
				// checks does not matter; the first flag is "receiver begins", the second "random
				// start", and the rest, e.g. " 2 player1", is passed on.
				if (readMessage.startsWith("<PG> PROPOSEGAME YOUBEGIN"))
				{
					theActivity.receivedGameOfferDialog(true, false, readMessage.replaceFirst("<PG> PROPOSEGAME YOUBEGIN", ""));
				}
				else if (readMessage.startsWith("<PG> PROPOSEGAME YOUDONOTBEGIN"))
				{
					theActivity.receivedGameOfferDialog(false, false, readMessage.replaceFirst("<PG> PROPOSEGAME YOUDONOTBEGIN", ""));
				}
				else if (readMessage.startsWith("<PG> PROPOSEGAME RANDOM_YOUBEGIN"))
				{
					theActivity.receivedGameOfferDialog(true, true, readMessage.replaceFirst("<PG> PROPOSEGAME RANDOM_YOUBEGIN", ""));
				}
				else if (readMessage.startsWith("<PG> PROPOSEGAME RANDOM_YOUDONOTBEGIN"))
				{
					theActivity.receivedGameOfferDialog(false, true, readMessage.replaceFirst("<PG> PROPOSEGAME RANDOM_YOUDONOTBEGIN", ""));
				}
				else if (readMessage.startsWith("<PG> ACCEPTGAME"))
				{
					if (theActivity.m_createGameDialog != null)
					{
						theActivity.m_createGameDialog.dismiss();
						theActivity.m_createGameDialog = null;
					}
					// The remainder, trimmed, is the accepter's username. The server is closed
					// because a game is starting.
					theActivity.ConnectionManager().disableServer();
					theActivity.startNewGame(readMessage.replaceFirst("<PG> ACCEPTGAME", "").trim());
				}
				else if (readMessage.startsWith("<PG> REFUSEGAME"))
				{
					if (theActivity.m_createGameDialog != null)
					{
						theActivity.m_createGameDialog.dismiss();
						theActivity.m_createGameDialog = null;
					}
					// After a refusal the connection is dropped and the server reopened so this
					// device can receive other offers.
					theActivity.opponentRefuseGameDialog();
					theActivity.ConnectionManager().cancelGameConnection();
					theActivity.ConnectionManager().enableServer();
				}
			}

			// Runs after the message is handled, for every message including non-"<PG>" ones.
			super.handleMessage(msg);
		}
	}

	/**
	 * Static access to the shared manager; null until some ConnectionManager() call has run or
	 * after the back key released it.
	 */
	public static BluetoothConnectionManager getConnectionManager()
	{
		return s_BTConnectionManager;
	}

	/**
	 * Passing true registers only when not yet registered; passing false always clears the flag
	 * and unregisters, ignoring the exception thrown when the receiver was not registered.
	 */
	@SuppressLint("InlinedApi")
	private synchronized void registerUnregisterReceiver(boolean registerUnregister)
	{
		if (m_Receiver == null)
			return;
		if (registerUnregister && !m_bRegisteredReceiver)
		{
			// Register for broadcasts when a device is discovered
			IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
			filter.addAction(BluetoothDevice.ACTION_UUID);
			filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
			filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
			registerReceiver(m_Receiver, filter);
			m_bRegisteredReceiver = true;
		}
		if (!registerUnregister)
		{
			m_bRegisteredReceiver = false;
			try
			{
				unregisterReceiver(m_Receiver);
			}
			catch (Exception e)
			{

			}
		}
	}

	/**
	 * Lazily builds the shared manager from the package name, the subclass UUID, the adapter and
	 * the connected handler current at that moment; later calls return the same object.
	 */
	public BluetoothConnectionManager ConnectionManager()
	{
		if (s_BTConnectionManager == null)
		{
			s_BTConnectionManager = new BluetoothConnectionManager(this.getPackageName(), getStringBTUUID(), getBluetoothAdapter(), s_HandlerConnected);
		}
		return s_BTConnectionManager;
	}

	/**
	 * Called when a connection could not be used: closes the proposal dialog and shows a
	 * non-cancelable notice whose OK drops the connection and reopens the server.
	 */
	public void cannotConnectToDeviceDialog()
	{
		try
		{
			if (m_createGameDialog != null)
			{
				m_createGameDialog.dismiss();
				m_createGameDialog = null;
			}

			new AlertDialog.Builder(this).setTitle(StringResources.cannotCommunicateToDevice)
					.setMessage(StringResources.cannotCommunicateToDeviceMsg)
					.setCancelable(false).setPositiveButton(StringResources.ok, new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								if (dialog != null)
									dialog.dismiss();

								ConnectionManager().cancelGameConnection();
								ConnectionManager().enableServer();
							}
						}).create().show();
		}
		catch (Exception e)
		{
			// If building or showing the notice fails, the error is traced and the proposal dialog
			// reference is cleared.
			m_createGameDialog = null;
			traceException(e, false);
		}
	}

	/**
	 * Runs once the Bluetooth permissions are known to be granted: finishes the activity when
	 * there is no adapter or reading it throws, otherwise listens for connections, builds a
	 * discovery receiver bound to m_lWrappedDevices and starts discovery.
	 */
	public void executeAfterBluetoothPermissionIsGranted()
	{
		try
		{
			if (this.getBluetoothAdapter() == null){
				this.cannotEnableBluetooth();
				return;
			}
		}
		catch (Exception e)
		{
			this.cannotEnableBluetooth();
			return;
		}
		ConnectionManager().enableServer();

		// Register the BroadcastReceiver
		m_Receiver = new DiscoveryReceiver(getBTUUID(), m_lWrappedDevices,
				new DiscoveryReceiver.DiscoveryListener() {
					@Override
					public void enableRefreshButton(boolean b) {
						BluetoothGameActivity.this.enableRefreshButton(b);
					}
					@Override
					public void refreshDevicesList() {
						BluetoothGameActivity.this.refreshDevicesList(null);
					}
				});

		// discoverDevicesInternal is called directly, so discovery starts here without a second
		// permission check.
		enableRefreshButton(true);
		discoverDevicesInternal();
	}

	/**
	 * On API 23 and later it checks every permission, stopping at the first denied one; below 23,
	 * or when all are granted, it calls onRequestPermissionsResult itself with all results
	 * granted, so both paths reach the same request-code dispatch. Example: on API 22 with three
	 * permissions the results array is three PERMISSION_GRANTED values.
	 */
	public void executeIfPermission(String[] aPermissions, int aRequestCode, String aRationale)
	{
		boolean permited = true;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			for (int i = 0; permited && i < aPermissions.length; i++)
			{
				permited = permited
						&& PermissionCompat.checkSelfPermission(this, aPermissions[i])
								== PackageManager.PERMISSION_GRANTED;
			}
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permited)
		{
			executeIfPermissionAndroidM(aPermissions, aRequestCode, aRationale);
		}
		else
		{
			int[] permitedGranted = new int[aPermissions.length];
			Arrays.fill(permitedGranted, PackageManager.PERMISSION_GRANTED);
			onRequestPermissionsResult(aRequestCode, aPermissions, permitedGranted);
		}
	}

	/**
	 * Shows the rationale dialog on the UI thread when the system reports that any permission
	 * needs one, its button then making the request; otherwise requests at once. The answer
	 * arrives in onRequestPermissionsResult with the same request code.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void executeIfPermissionAndroidM(String[] aPermissions, int aRequestCode, String aRationale) //executed only Android 6+
	{
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
			return;

		boolean	shouldShowRequestPermissionRationale = false;

		for (int i = 0; !shouldShowRequestPermissionRationale && i < aPermissions.length; i++)
		{
			shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale	||
				shouldShowRequestPermissionRationale(aPermissions[i]);
		}             
		if (shouldShowRequestPermissionRationale)
		{
			runOnUiThread(new PermissionRationaleTask(this, aRationale, aPermissions, aRequestCode));
		}       
		else
		{
			ActivityCompat.requestPermissions(this, aPermissions, aRequestCode);
		}
	}

	/**
	 * Does nothing while a discovery is running; otherwise routes through the permission check
	 * with the discovery request code, which ends in discoverDevicesInternal.
	 */
	public void	discoverDevices() 
	{
		BluetoothAdapter theBTAd = this.getBluetoothAdapter();
		if (!theBTAd.isDiscovering()) 
			executeIfPermission(
					new String[] {
						Manifest.permission.BLUETOOTH, 
						Manifest.permission.BLUETOOTH_ADMIN,
						Manifest.permission.ACCESS_FINE_LOCATION, 
					},
					REQUEST_PERMISSION_executeDiscoverDevices, 
					rationalePermissionsBT);
	}

	/**
	 * Clears the list and redraws it first so devices from an earlier scan disappear, and
	 * registers the receiver before startDiscovery so the started and found broadcasts are caught.
	 */
	public void	discoverDevicesInternal()
	{
		m_lWrappedDevices.clear();
		this.refreshDevicesList(null);
		registerUnregisterReceiver(true);
		if (this.getBluetoothAdapter() != null)
			this.getBluetoothAdapter().startDiscovery();
	}

	/**
	 * true shows the refresh button and hides the progress bar, false does the opposite; the click
	 * listener is attached again on each call. Errors are logged and traced, not thrown.
	 */
	public void enableRefreshButton(boolean enable)
	{		
		try 
		{ 
			if (resRefreshDevicesButton() > 0) {
				Button refreshButton = this.findViewById(resRefreshDevicesButton());
				if (refreshButton != null) {
					refreshButton.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
					refreshButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							BluetoothGameActivity.this.refreshDevices(view);
						}
					});
				}
			}
			if (resRefreshingDevicesProgressBar() > 0)
				((ProgressBar) this.findViewById(resRefreshingDevicesProgressBar())).setVisibility(enable ? View.INVISIBLE : View.VISIBLE);		    	    				
		} catch (Exception e) {
			Log.e(this.getClass().getSimpleName(), Arrays.toString(e.getStackTrace()));
			traceException(e, false);
		}		    	
	}

	private void cannotEnableBluetooth()
	{
		finish();
	}

	/**
	 * Non-cancelable notice whose only button closes the activity.
	 */
	private void dialogCannotEnableBlueTooth()
	{
		new AlertDialog.Builder(this).setCancelable(false)
				.setMessage(getString(StringResources.problemCannotEnableBlueTooth))
				.setPositiveButton(StringResources.ok, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							if (dialog != null)
								dialog.dismiss();

							finish();
						}
					}).show();
	}

	/**
	 * UUID.fromString throws IllegalArgumentException if getStringBTUUID is not a valid UUID
	 * string.
	 */
	public UUID getBTUUID()
	{
		return UUID.fromString(getStringBTUUID());
	}

	/**
	 * Returns the stored local username, or a generated one when it is null or empty, and writes
	 * it into the username field; that setText fires the TextWatcher from onCreate, which stores
	 * it in preferences, so a generated name is kept.
	 */
	public String getMyUsername()
	{
		String	theUsername = common().preferences(this).getUsernameLocal();

		if (theUsername == null || theUsername.length() == 0)
		{
			theUsername = common().preferences(this).generateRandomUsername();
		}

		((EditText)findViewById(resUsernameEditText())).setText(theUsername);

		return (theUsername);
	}

	/**
	 * For the discoverable request, RESULT_CANCELED means the user refused and ends in the closing
	 * notice; any other result opens the server and starts discovery.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_DISCOVERABLE_BT)
		{
			// When the request to make the device discoverable returns
			if (resultCode == Activity.RESULT_CANCELED)
			{
				dialogCannotEnableBlueTooth();
			}
			else
			{
				ConnectionManager().enableServer();
				// Search for new devices
				discoverDevices();
			}
		}
	}

	/**
	 * Publishes this instance and fresh handlers before touching views; the layout given by
	 * layoutID must hold the device list and username field.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState, int layoutID, AppCommon appCommon)
	{
		super.onCreate(savedInstanceState, layoutID, appCommon);
		
		s_ActivityRef = new WeakReference<BluetoothGameActivity>(this);

		s_HandlerPrepareGame = new GameMessageHandler();

		s_HandlerConnected = new ConnectedHandler();

		m_lvDevices = findViewById(resDevicesListView());

		m_lvDevices.setOnItemClickListener(deviceClickListener);

		EditText et = findViewById(resUsernameEditText());

		// Every edit of the username field is saved at once, so proposals and acceptances send the
		// current text.
		et.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}

				@Override
				public void afterTextChanged(Editable s)
				{
					common().preferences(BluetoothGameActivity.this).setUsernameLocal(s.toString());
				}
			});		    
	}

	/**
	 * Unregisters before the parent teardown; the unregister step ignores a receiver that is not
	 * registered.
	 */
	@Override
	public void onDestroy()
	{
		registerUnregisterReceiver(false);
		super.onDestroy();
	}

	/**
	 * Consumes the first back press and ignores key repeats; the activity closes only in onKeyUp.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
			m_bBackKeyPressed = true;
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * On release of a back press begun here it destroys the shared manager, nulling the static
	 * field first so no later call reuses it, ignores errors so finish always runs, then closes.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && m_bBackKeyPressed)
		{
			m_bBackKeyPressed = false;

			try
			{
				if (s_BTConnectionManager != null)
				{
					BluetoothConnectionManager theConnMgr = s_BTConnectionManager;
					s_BTConnectionManager = null;
					theConnMgr.destroy();
				}
			}
			catch (Exception e)
			{

			}
			finish();
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Normally stops discovery broadcasts and the server while paused, except for the one pause
	 * caused by the discoverable request.
	 */
	@Override
	public void onPause()
	{
		if (m_removeReceiverOnPause)
		{
			registerUnregisterReceiver(false);
			ConnectionManager().disableServer();
		}
		m_removeReceiverOnPause = true;
		super.onPause();
	}

	/**
	 * For the startup code only the first BLUETOOTH or BLUETOOTH_ADMIN entry decides; e.g. results
	 * [GRANTED, DENIED, DENIED] for [BLUETOOTH, BLUETOOTH_ADMIN, ACCESS_FINE_LOCATION] proceed. If
	 * neither entry is present, e.g. empty arrays, nothing happens. The discovery code starts
	 * discovery whatever the results.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == REQUEST_PERMISSION_executeAfterBluetoothPermissionIsGranted)
		{
			boolean bluetoothPermissionIsGranted = false;
			boolean canProceed = false;

			for (int i = 0; !canProceed && i < Math.min(permissions.length, grantResults.length); i++)
			{
				if (permissions[i].equals(Manifest.permission.BLUETOOTH) || permissions[i].equals(Manifest.permission.BLUETOOTH_ADMIN))
				{
					bluetoothPermissionIsGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
					canProceed = true;
				}
			}

			if (bluetoothPermissionIsGranted)
			{
				executeAfterBluetoothPermissionIsGranted();
			}
			else if (canProceed)
			{
				finish();
			}
		} 
		// discover devices
		else if (requestCode == REQUEST_PERMISSION_executeDiscoverDevices)
		{
			discoverDevicesInternal();                
		}
	}

	/**
	 * Refreshes the username, finishes when no adapter can be read, shows this device's name, and
	 * reopens the server if the device is discoverable and not yet connected.
	 */
	@Override
	public void onResume()
	{
		super.onResume();

		getMyUsername();

		try 
		{ 
			BluetoothAdapter theAdp = this.getBluetoothAdapter();
			if (theAdp == null)
			{
				this.cannotEnableBluetooth();
				return;
			}
		}
		catch (Exception e)
		{
			this.cannotEnableBluetooth();
			return;
		}

		TextView theDeviceIdTV = this.findViewById(resDeviceIdTextView());
		// Below API 23 the adapter address is appended to the name in parentheses.
		if (Build.VERSION.SDK_INT < 23)
		{
			theDeviceIdTV.setText(" " + this.getBluetoothAdapter().getName() + " (" + this.getBluetoothAdapter().getAddress() + ")");
		}
		else
		{
			theDeviceIdTV.setText(" " + this.getBluetoothAdapter().getName());
		}

		// accept incoming connections while discoverable and not yet connected
		if (this.getBluetoothAdapter().getScanMode() == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE &&
			ConnectionManager().getGameConnection() == null)
			ConnectionManager().enableServer();

		// Registering is skipped while m_Receiver is still null, e.g. before the startup
		// permission result.
		registerUnregisterReceiver(true);
	}

	/**
	 * Runs on every start, so each return to the activity repeats the permission check and, once
	 * granted, rebuilds the receiver and restarts discovery.
	 */
	@Override
	public void onStart()
	{
		super.onStart();
		executeIfPermission(
				new String[] {
					Manifest.permission.BLUETOOTH, 
					Manifest.permission.BLUETOOTH_ADMIN,
					Manifest.permission.ACCESS_FINE_LOCATION, 
				},
				REQUEST_PERMISSION_executeAfterBluetoothPermissionIsGranted,
				rationalePermissionsBT);
	}

	/**
	 * Stops listening and scanning while hidden and resets the refresh button; any error is
	 * ignored so super.onStop still runs.
	 */
	@Override
	public void onStop()
	{
		try 
		{ 
			registerUnregisterReceiver(false);
			ConnectionManager().disableServer();
			if (this.getBluetoothAdapter() != null)
				this.getBluetoothAdapter().cancelDiscovery();
			enableRefreshButton(true);		
		} 
		catch(Exception e)
		{

		}
		super.onStop();
	}

	/**
	 * If the device is not discoverable it asks the system to make it discoverable for 300 seconds
	 * and continues in onActivityResult; otherwise it opens the server and searches directly.
	 */
	public synchronized void refreshDevices(View aView)
	{
		if (this.getBluetoothAdapter() != null && this.getBluetoothAdapter().getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE)
		{
			// Request discover from BluetoothAdapter
			Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
			discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
			m_removeReceiverOnPause = false; // keep the receiver and the server while the system dialog is shown
			startActivityForResult(discoverableIntent, REQUEST_DISCOVERABLE_BT);			
		}
		else
		{
			ConnectionManager().enableServer();
			// Search for new devices
			this.discoverDevices();
		}
	}

	/**
	 * Binds a DevicesAdapter over m_lWrappedDevices on the first call and only notifies it
	 * afterwards, so the adapter always shows the shared list.
	 */
	public synchronized void refreshDevicesList(View aView)
	{
		getMyUsername();
		if (m_devicesAdapter == null)
		{
			m_devicesAdapter = new DevicesAdapter(this, m_lWrappedDevices);
			m_lvDevices.setAdapter(m_devicesAdapter);
		}
		else
		{
			((DevicesAdapter)m_lvDevices.getAdapter()).notifyDataSetChanged();
		}
	}

	/**
	 * Opens the proposal dialog for the tapped device; a position past the end of the list, or an
	 * entry with no device, is ignored.
	 */
	private AdapterView.OnItemClickListener deviceClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> av, View view, int position, long id)
		{
			if (position < m_lWrappedDevices.size())
			{
				BluetoothDevice device =  m_lWrappedDevices.get(position).device;
				if (device != null)
				{
					createGameDialog(device);
				}
			}
		}
	};

	/**
	 * Shows the proposal dialog; pressing offer locks the start choice, stores it in m_bYouBegin
	 * and m_bRandomStart, and connects. The proposal itself is sent by ConnectedHandler once the
	 * connection reports success.
	 */
	public void createGameDialog(BluetoothDevice aDevice)
	{
		getMyUsername();

		AlertDialog.Builder adbPropose = new AlertDialog.Builder(this).setTitle(StringResources.create_game);
		View view = LayoutInflater.from(this).inflate(this.resDialogCreateBTGame(), null);

		RadioButton youRB = view.findViewById(this.resStartYouRadio());
		RadioButton oppRB = view.findViewById(this.resStartOppRadio());
		RadioButton randRB = view.findViewById(this.resStartRandRadio());

		prepareCreateView(view);

		adbPropose.setView(view);
		m_createGameDialog = adbPropose.setPositiveButton(StringResources.offerGame, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					youRB.setClickable(false);
					oppRB.setClickable(false);
					if (randRB != null)
						randRB.setClickable(false);

					m_bRandomStart = false;
					if (youRB.isChecked())
					{
						m_bYouBegin = true;
					}
					else if (oppRB.isChecked())
					{
						m_bYouBegin = false;
					}
					else // (begin == RandomBegin)
					{
						m_bYouBegin = new Random().nextBoolean();
						m_bRandomStart = true;
					}

					ConnectionManager().connect(aDevice);

					// The connecting indicator is shown only when the subclass supplies its id.
					if (resConnectingGroupLayout() > 0)
					{
						LinearLayout theCGroup = view.findViewById(resConnectingGroupLayout());
						theCGroup.setVisibility(View.VISIBLE);
					}
				}
			}).create();
		m_createGameDialog.show();
	}

	/**
	 * Payload " 2 player1" is trimmed and split into at most two parts, giving variant 2 and name
	 * "player1", so a name with spaces stays whole. A single token or a non-numeric first token
	 * leaves variant 0 and the whole trimmed text as the name; an empty name becomes "Opponent".
	 */
	public void receivedGameOfferDialog(boolean bYouBegin, boolean bRandomBegin, String theMsg)
	{
		String theOpponentName = theMsg.trim();

		String [] theMsgVariantAndName = theMsg.trim().split(" ", 2);
		int iVariant = 0;
		if (theMsgVariantAndName.length > 1)
		{
			try
			{
				iVariant = Integer.parseInt(theMsgVariantAndName[0]);
				theOpponentName = theMsgVariantAndName[1];
			}
			catch(Exception e)
			{				
				traceException(e, false);
			}
		}

		if (theOpponentName == null || theOpponentName.length() == 0)
		{
			theOpponentName = "Opponent";
		}

		// The flags arrive already worded for this device, so they are stored as received.
		this.m_bYouBegin = bYouBegin;
		this.m_bRandomStart = bRandomBegin;

		// Acknowledges receipt before deciding whether the offer can be shown.
		ConnectionManager().getGameConnection().sendMessage("<PG> RECEIVED GAME PROPOSAL");

		// An unsupported variant is refused and the server reopened without asking the user; only
		// an information dialog is shown.
		if (!isSupportedRuleVariant(iVariant))
		{
			ConnectionManager().getGameConnection().sendMessage("<PG> REFUSEGAME");
			ConnectionManager().cancelGameConnection();
			ConnectionManager().enableServer();
			
			try
			{
				String message = String.format(getResources().getString(StringResources.warnUnexistentVariant));
				AlertDialog.Builder builder = new AlertDialog.Builder(this)
						.setTitle(StringResources.offeredGame)
						.setMessage(message);
				builder.setOnCancelListener(new Dialog.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						dialog.dismiss();
					}
				});
				builder.show();
			}
			catch(Throwable t)
			{
				Log.e("receivedGameOfferDialog", "Error creating dialog showing unsupported variant message");
			}
		}
		else
		{
			final String finalTheOpponentName = theOpponentName;
			final int iFinalVariant = iVariant;
			// Accepting sends ACCEPTGAME with this device's name, which the proposer's handler
			// reads as its opponent name; SetRulesVariant runs before startNewGame so the game
			// uses the offered variant.
			DialogInterface.OnClickListener theAnswerListener = new DialogInterface.OnClickListener()
			{				
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					switch (which)
					{
						case DialogInterface.BUTTON_POSITIVE:                			
							ConnectionManager().getGameConnection().sendMessage("<PG> ACCEPTGAME " + getMyUsername());
							SetRulesVariant(iFinalVariant);
							startNewGame(finalTheOpponentName);
							if (dialog != null)
								dialog.dismiss();
							break;
						case DialogInterface.BUTTON_NEGATIVE:
							ConnectionManager().getGameConnection().sendMessage("<PG> REFUSEGAME");
							ConnectionManager().cancelGameConnection();
							ConnectionManager().enableServer();
							if (dialog != null)
								dialog.dismiss();
							break;
					}            
				}
			};

			// The game connection must still be open here, as its remote device supplies the name
			// and address shown in the offer.
			BluetoothDevice theRemoteDevice = (BluetoothDevice) ConnectionManager().getGameConnection().getRemoteDevice();

			// A device whose name is not known shows its address alone.
			String theRemoteDeviceString = (theRemoteDevice.getName() != null ? theRemoteDevice.getName().trim() + " " : "") + theRemoteDevice.getAddress().trim();

			String OpponentInfo = String.format(this.getString(StringResources.deviceOfferGame), theOpponentName, theRemoteDeviceString);
			String Message = this.getString(StringResources.offeredGame) + "\n";

			// For a random start the text is prefixed with the offered-game title and a newline;
			// otherwise it is only the "you start" or "opponent start" string.
			String begin;
			if (bRandomBegin)
			{
				begin = Message + this.getString(StringResources.randomStart);
			}
			else
			{
				begin = bYouBegin ? (this.getString(StringResources.youStart)) : (this.getString(StringResources.opponentStart));
			}
			OpponentInfo += begin;
			Spanned messageInvitation;
			// When the variants differ an HTML line break and the subclass text are appended; both
			// branches parse the result as HTML.
			if (iVariant != this.ruleVariant())
			{
				OpponentInfo += "\n<br/>";
				OpponentInfo += this.differentRuleVariant(iVariant);
				messageInvitation = Html.fromHtml(OpponentInfo);
			}
			else
			{
				messageInvitation = Html.fromHtml(OpponentInfo);
			}
			AlertDialog.Builder theBuilder = new AlertDialog.Builder(this)
					.setTitle(StringResources.offeredGame)
					.setMessage(messageInvitation)
					.setPositiveButton(StringResources.yes, theAnswerListener)
					.setNegativeButton(StringResources.no, theAnswerListener)
					.setOnCancelListener(new Dialog.OnCancelListener()
					{					
						@Override
						public void onCancel(DialogInterface dialog)
						{
							ConnectionManager().getGameConnection().sendMessage("<PG> REFUSEGAME");
							ConnectionManager().cancelGameConnection();
							ConnectionManager().enableServer();
							dialog.dismiss();
						}
					});
			theBuilder.show();
		}
	}

	/**
	 * Tells the proposer the offer was refused; OK calls cancel(), which runs the cancel listener,
	 * so both OK and back drop the connection and reopen the server.
	 */
	public void opponentRefuseGameDialog()
	{
		try
		{
			if (m_createGameDialog != null)
			{
				m_createGameDialog.dismiss();
				m_createGameDialog = null;
			}

			new AlertDialog.Builder(this).setTitle(StringResources.opponentRefuseGame)
					.setMessage(StringResources.opponentRefuseGameMsg).setPositiveButton(StringResources.ok, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							if (dialog != null)
								dialog.cancel();
						}
					}).setOnCancelListener(new Dialog.OnCancelListener()
					{
						@Override
						public void onCancel(DialogInterface dialog)
						{
							ConnectionManager().cancelGameConnection();
							ConnectionManager().enableServer();
						}
					}).create().show();
		}
		catch (Exception e)
		{
			m_createGameDialog = null;
			traceException(e, false);
		}
	}

	/**
	 * Starts a new game with specific parameters.
	 *
	 * @param sNameOpponent name of Opponent
	 */
	public void startNewGame(String sNameOpponent)
	{
		// A null or blank opponent name becomes "Opponent". Player 1 is whoever begins: with
		// m_bYouBegin true, own name player1 and opponent player2, sNamePlayer1 is player1 and
		// sNamePlayer2 is player2.
		Bundle theBundle = new Bundle();

		String theMyName = getMyUsername();
		if (sNameOpponent != null)
		{
			try
			{
				if (sNameOpponent.trim().length() == 0)
					sNameOpponent = "Opponent";
			}
			catch (Exception e)
			{				
				sNameOpponent = "Opponent";
			}
		}
		else
		{
			sNameOpponent = "Opponent";
		}

		theBundle.putInt("eGameMode", GameMode.bluetooth.ordinal());
		theBundle.putBoolean("bHumanBegin", this.m_bYouBegin);
		theBundle.putBoolean("randomBegin", false);	// always false because already resolved
		theBundle.putString("sNamePlayer1", this.m_bYouBegin ? theMyName : sNameOpponent);
		theBundle.putString("sNamePlayer2", this.m_bYouBegin ? sNameOpponent : theMyName);
		Intent intent = new Intent(this, common().m_ActivityGame);
		intent.putExtras(theBundle);
		startActivity(intent);
		try
		{
			// The server is closed once the game activity is launched; an error here is ignored.
			ConnectionManager().disableServer();
		}
		catch (Exception e)
		{
		}
	}
}
