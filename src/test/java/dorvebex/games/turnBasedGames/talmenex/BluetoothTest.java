/*
 * Robolectric tests of the two-device game: this device's screens run for real while the test
 * plays the other device through shadowed Bluetooth sockets, with feed writing into the socket's
 * input what the peer sends and sent reading back what this device wrote. Messages travel as a
 * 4-byte big-endian length followed by the string's bytes, which frame builds and sent decodes.
 * lobby opens the Bluetooth screen and grants its permissions; offer or incoming then creates the
 * socket, and game builds the game activity from the intent the lobby starts once a proposal is
 * accepted.
 */
package dorvebex.games.turnBasedGames.talmenex;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static dorvebex.games.turnBasedGames.talmenex.BoardTouch.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import app.game.ui.BluetoothGameActivity;
import bluetooth.BluetoothConnectionManager;
import dorvebex.games.turnBasedGames.gui.GameController;
import util.DiceRoller;

/** Two devices over Bluetooth: the test plays Bob's device through Robolectric's socket shadows; this device is Ann's. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest
{
	@Rule
	public final RunningClock m_clock = new RunningClock();

	/**
	 * A shadow device with a fixed address; forgetLastConnection gives it the name the tests
	 * expect.
	 */
	private final BluetoothDevice m_bob = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
	private PermissionsRequest m_asked;
	private TalmenexActivity2P_BT m_lobby;
	private BluetoothSocket m_socket;
	private TalmenexActivityGame m_game;
	private TalmenexBoardView m_board;

	@Before
	public void forgetLastConnection()
	{
		// The manager sits in a static field, which can carry one test's connection into the next;
		// destroying and clearing it makes each lobby set up its own.
		if (BluetoothGameActivity.s_BTConnectionManager != null)
			BluetoothGameActivity.s_BTConnectionManager.destroy();
		BluetoothGameActivity.s_BTConnectionManager = null;
		shadowOf(m_bob).setName("Bob's phone");
	}

	/**
	 * Reads a private field by reflection; c must declare it, and o is null for a static field, as
	 * with DiceRoller.s_random.
	 */
	private static Object field(Class<?> c, Object o, String name) throws Exception
	{
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private static void idle(long ms) throws Exception
	{
		// Each 50 ms step first sleeps 20 ms of real time, so background threads can read or
		// write, then advances the main looper; idle(300) is six steps.
		for (long t = 0; t < ms; t += 50)
		{
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	/** The Bluetooth screen from the main menu; Ann types her name and allows what it asks for. */
	private void lobby() throws Exception
	{
		Activity main = Robolectric.buildActivity(TalmenexActivityMain.class).setup().get();
		main.findViewById(R.id.btnStart2players_BT).performClick();
		m_lobby = Robolectric.buildActivity(TalmenexActivity2P_BT.class, shadowOf(main).getNextStartedActivity()).setup().get();
		((EditText) m_lobby.findViewById(R.id.etUsername)).setText("Ann");
		// The lobby's last permission request; its permissions are granted and the answer
		// delivered by hand.
		m_asked = shadowOf(m_lobby).getLastRequestedPermission();
		// Taken off the queue so that started() later returns the game's intent.
		shadowOf(m_lobby).getNextStartedActivity(); // the permissions' request
		shadowOf(m_lobby.getApplication()).grantPermissions(m_asked.requestedPermissions);
		// A new int array holds zeros, and 0 is PackageManager.PERMISSION_GRANTED, so each
		// permission reads as granted.
		m_lobby.onRequestPermissionsResult(m_asked.requestCode, m_asked.requestedPermissions, new int[m_asked.requestedPermissions.length]);
	}

	private BluetoothAdapter adapter()
	{
		return m_lobby.getSystemService(BluetoothManager.class).getAdapter();
	}

	private void broadcast(Intent i) throws Exception
	{
		m_lobby.sendBroadcast(i);
		idle(100);
	}

	/** Ann taps Bob's phone in the list, picks who starts and offers the game. */
	private void offer(int startRadio) throws Exception
	{
		// The found broadcast puts the peer in the device list, whose first row is then clicked to
		// open the offer dialog.
		broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, m_bob));
		shadowOf((ListView) m_lobby.findViewById(R.id.lvDevices)).performItemClick(0);
		dialog().findViewById(startRadio).performClick();
		press(BUTTON_POSITIVE);
		// The socket for the peer and the lobby's service UUID, through which feed and sent act as
		// the peer.
		m_socket = m_bob.createRfcommSocketToServiceRecord(UUID.fromString(m_lobby.getStringBTUUID()));
	}

	/** Bob's phone connects to the server of Ann's. */
	private void incoming() throws Exception
	{
		// Reaches the static manager's private server thread and, from it, its listening socket.
		Object server = field(BluetoothConnectionManager.class, BluetoothGameActivity.s_BTConnectionManager, "m_serverThread");
		// The shadow server socket accepts a connection from the peer and returns the socket the
		// test then drives.
		m_socket = shadowOf((BluetoothServerSocket) field(server.getClass(), server, "m_serverSocket")).deviceConnected(m_bob);
		idle(100);
	}

	private static byte[] frame(String message)
	{
		byte[] b = message.getBytes();
		// A 5-byte message becomes 9 bytes: 0 0 0 5, then the text.
		return ByteBuffer.allocate(4 + b.length).putInt(b.length).put(b).array();
	}

	/** Bob's device sends bytes, and Ann's device reads them. */
	private void feed(byte[] b, int from, int to) throws Exception
	{
		PipedOutputStream out = shadowOf(m_socket).getInputStreamFeeder();
		// Writes only the bytes from index from up to to, so a test can split a frame across
		// calls.
		out.write(b, from, to - from);
		out.flush();
		// Waits up to 40 steps while the reader has not taken every byte, then 300 ms more for the
		// main looper to handle what was read.
		for (int t = 0; t < 40 && m_socket.getInputStream().available() > 0; t++)
			idle(50);
		idle(300);
	}

	private void send(String message) throws Exception
	{
		feed(frame(message), 0, frame(message).length);
	}

	/** The messages that Ann's device has sent to Bob's, once some have come. */
	private List<String> sent() throws Exception
	{
		PipedInputStream in = shadowOf(m_socket).getOutputStreamSink();
		// Up to 40 steps for the first bytes to come; if none come, the list is empty.
		for (int t = 0; t < 40 && in.available() == 0; t++)
			idle(50);
		List<String> l = new ArrayList<>();
		DataInputStream d = new DataInputStream(in);
		// Decodes whole frames while bytes remain; what is read is consumed, so the next call sees
		// only newer messages.
		while (in.available() > 0)
		{
			byte[] b = new byte[d.readInt()];
			d.readFully(b);
			l.add(new String(b));
		}
		return l;
	}

	private static AlertDialog dialog()
	{
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String text(AlertDialog d)
	{
		// Title and message joined by a bar, the form the tests compare.
		return shadowOf(d).getTitle() + "|" + shadowOf(d).getMessage();
	}

	private static void press(int button) throws Exception
	{
		dialog().getButton(button).performClick();
		idle(300);
	}

	private Intent started()
	{
		return shadowOf(m_lobby).getNextStartedActivity();
	}

	/** Bob offers a game that Ann starts or not, Ann says Yes and the game starts; its opening roll is 3-5. */
	private void game(boolean annStarts) throws Exception
	{
		lobby();
		incoming();
		// YOUBEGIN, coming from the peer, gives this device the first turn; the field after it is
		// the variant, 0 being one the app knows.
		send("<PG> PROPOSEGAME " + (annStarts ? "YOUBEGIN" : "YOUDONOTBEGIN") + " 0 Bob");
		press(BUTTON_POSITIVE);
		// Drains the acknowledgement and acceptance replies, so a test's first sent() shows only
		// game messages.
		sent();
		((Random) field(DiceRoller.class, null, "s_random")).setSeed(4);
		m_game = Robolectric.buildActivity(TalmenexActivityGame.class, started()).setup().get();
		idle(300);
		m_board = (TalmenexBoardView) m_game.gameView();
	}

	private GameController c() { return m_board.controller(); }
	private TalmenexStatus status() { return m_board.talmenexStatus(); }

	/** Ann rolls with the board's button. */
	private void roll()
	{
		// Called through BoardTouch because this class's own frame builds message bytes.
		BoardTouch.frame(m_board);
		tap(m_board, m_board.m_throwDiceBtnRect);
	}

	/** Ann plays the first legal move by tapping each source and target. */
	private void play()
	{
		TalmenexMove m = (TalmenexMove) m_board.getMoveList().get(0);
		RectF[] r = m_board.m_rectPoints[status().getPlayerToMove()];
		for (int i = 0; i < m.getNumMovements(); i++)
		{
			tap(m_board, r[m.getFrom(i)]);
			tap(m_board, r[m.getTo(i)]);
		}
	}

	private String lastPly()
	{
		// The last ply as text, the form a MOVE message carries after its two spaces.
		return c().currentLine().lastElement().toString();
	}

	@Test
	public void screenAsksPermissionsShowsTheDeviceAndListsFoundOnes() throws Exception
	{
		lobby();
		assertTrue(Arrays.asList(m_asked.requestedPermissions).contains(Manifest.permission.BLUETOOTH));
		assertEquals(" " + adapter().getName(), ((TextView) m_lobby.findViewById(R.id.deviceID)).getText().toString());
		m_lobby.findViewById(R.id.btnRefreshDevices).performClick();
		// Refresh first asks, through an activity for result, to make the device discoverable; an
		// OK result then starts discovery.
		Intent discoverable = shadowOf(m_lobby).getNextStartedActivityForResult().intent;
		assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, discoverable.getAction());
		shadowOf(m_lobby).receiveResult(discoverable, Activity.RESULT_OK, null);
		assertTrue(adapter().isDiscovering());
		broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
		// While discovery runs the progress bar replaces the refresh button; the finished
		// broadcast brings the button back.
		assertTrue(m_lobby.findViewById(R.id.pbRefreshingDevices).isShown() && !m_lobby.findViewById(R.id.btnRefreshDevices).isShown());
		broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, m_bob));
		broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		ListView devices = m_lobby.findViewById(R.id.lvDevices);
		assertEquals("Bob's phone\n00:11:22:33:44:55", devices.getAdapter().getItem(0).toString());
		assertTrue(m_lobby.findViewById(R.id.btnRefreshDevices).isShown());
	}

	@Test
	public void offerGoesOutAndAcceptStartsTheGame() throws Exception
	{
		lobby();
		offer(R.id.radio_start_you);
		// Choosing to start here goes out as YOUDONOTBEGIN, the peer's view, followed by the
		// variant and this player's name.
		assertEquals(List.of("<PG> PROPOSEGAME YOUDONOTBEGIN 0 Ann"), sent());
		send("<PG> RECEIVED GAME PROPOSAL");
		send("<PG> ACCEPTGAME Bob");
		Intent game = started();
		assertEquals(TalmenexActivityGame.class.getName(), game.getComponent().getClassName());
		// The game's intent carries who begins and both names, this device's player first.
		assertTrue(game.getBooleanExtra("bHumanBegin", false));
		assertEquals("Ann|Bob", game.getStringExtra("sNamePlayer1") + "|" + game.getStringExtra("sNamePlayer2"));
	}

	@Test
	public void refusedOfferTellsTheUser() throws Exception
	{
		lobby();
		offer(R.id.radio_start_opponent);
		assertEquals(List.of("<PG> PROPOSEGAME YOUBEGIN 0 Ann"), sent());
		send("<PG> REFUSEGAME");
		assertEquals("Game refused|Your opponent refused the game.", text(dialog()));
	}

	@Test
	public void receivedOfferIsAnsweredNoThenYes() throws Exception
	{
		lobby();
		incoming();
		// RANDOM_ marks a first turn drawn at random, which the dialog's text mentions.
		send("<PG> PROPOSEGAME RANDOM_YOUDONOTBEGIN 0 Bob");
		assertTrue(text(dialog()), text(dialog()).startsWith("Game offered|Bob (Bob's phone 00:11:22:33:44:55) offers you a game.") && text(dialog()).endsWith("drawn at random."));
		press(BUTTON_NEGATIVE);
		assertEquals(List.of("<PG> RECEIVED GAME PROPOSAL", "<PG> REFUSEGAME"), sent());
		// This time the phone's name is not known: its address names it.
		shadowOf(m_bob).setName(null);
		incoming();
		send("<PG> PROPOSEGAME YOUBEGIN 0 Bob");
		assertTrue(text(dialog()), text(dialog()).startsWith("Game offered|Bob (00:11:22:33:44:55) offers you a game."));
		press(BUTTON_POSITIVE);
		assertEquals(List.of("<PG> RECEIVED GAME PROPOSAL", "<PG> ACCEPTGAME Ann"), sent());
		Intent game = started();
		assertTrue(game.getBooleanExtra("bHumanBegin", false));
		assertEquals("Ann|Bob", game.getStringExtra("sNamePlayer1") + "|" + game.getStringExtra("sNamePlayer2"));
	}

	@Test
	public void unknownVariantIsRefusedWithItsWarning() throws Exception
	{
		lobby();
		incoming();
		// Refused without asking the user: the variant field names one the app lacks.
		send("<PG> PROPOSEGAME YOUBEGIN 9 Bob");
		assertEquals(List.of("<PG> RECEIVED GAME PROPOSAL", "<PG> REFUSEGAME"), sent());
		assertEquals("Game offered|Your opponent plays a variant that this app does not know.", text(dialog()));
	}

	@Test
	public void eachMessageReachesTheHandlerWhole() throws Exception
	{
		List<String> got = new ArrayList<>();
		// Collects each message's bytes as a string; messages with no object are left unhandled.
		Handler h = new Handler(Looper.getMainLooper(), m -> m.obj != null && got.add(new String((byte[]) m.obj)));
		BluetoothConnectionManager cm = new BluetoothConnectionManager("t", UUID.randomUUID().toString(), BluetoothAdapter.getDefaultAdapter(), h);
		cm.connect(m_bob);
		// Waits up to 40 steps for connect to yield a game connection.
		for (int t = 0; t < 40 && cm.getGameConnection() == null; t++)
			idle(50);
		cm.getGameConnection().setReceiverHandler(h, 0);
		m_socket = m_bob.createRfcommSocketToServiceRecord(null);
		ByteArrayOutputStream two = new ByteArrayOutputStream();
		two.write(frame("<PLAY> DRAW_PROP"));
		two.write(frame("<PLAY> MOVE  6-5: 24/13"));
		// The first 7 bytes are the length and 3 bytes of text, so the reader must hold that
		// partial frame until the rest comes.
		feed(two.toByteArray(), 0, 7);
		feed(two.toByteArray(), 7, two.size());
		assertEquals(List.of("<PLAY> DRAW_PROP", "<PLAY> MOVE  6-5: 24/13"), got);
		cm.getGameConnection().sendMessage("<PLAY> RESIGN");
		assertEquals(List.of("<PLAY> RESIGN"), sent());
		cm.destroy();
	}

	@Test
	public void offerSettlesWhoStartsAndMovesButNoRollsCrossTheConnection() throws Exception
	{
		game(true);
		// Undo is hidden in a game against the other device.
		assertFalse(m_game.findViewById(R.id.btnUndo).isShown());
		assertEquals("Ann", c().player(0).Name());
		assertTrue(c().isHumanTurn());
		assertArrayEquals(new byte[] { 5, 3 }, status().getDice());
		play();
		// The move goes out as text, with the ply as the controller records it.
		assertEquals(List.of("<PLAY> MOVE  " + lastPly()), sent());
		send("<PLAY> MOVE  6-5: 24/13");
		// The peer's 6-5 moved one checker of seat 1 from its 24 to its 13.
		assertEquals(1, status().getPiece(1, 24));
		assertEquals(6, status().getPiece(1, 13));
		assertTrue(c().isHumanTurn());
		// No dice came over the connection: this device rolls for its own turn.
		roll();
		play();
		assertEquals(List.of("<PLAY> MOVE  " + lastPly()), sent());
	}

	@Test
	public void theOtherDeviceKeepsNoOpeningRollAndAPassGoesOut() throws Exception
	{
		game(false);
		assertFalse(status().diceThrew());
		send("<PLAY> MOVE  6-5: 24/13");
		// Swaps in the pieces of a position built by TalmenexEngineTest.status, where the roll is
		// expected to find no move; updateEngineStatus makes the controller use it.
		status().m_pieces = TalmenexEngineTest.status(1, 0, 0, new int[] { 25, 1, 6, 14 }, new int[] { 1, 2, 2, 2, 3, 2, 4, 2, 5, 2, 6, 2, 13, 3 }).m_pieces;
		c().updateEngineStatus();
		roll();
		assertTrue(c().currentLine().lastElement().isPassMove());
		assertEquals(List.of("<PLAY> MOVE  " + lastPly()), sent());
	}

	@Test
	public void resignGoesOutAndExitLeaves() throws Exception
	{
		game(true);
		m_game.findViewById(R.id.btnResign).performClick();
		// Confirms the resignation; the result dialog's negative button then leaves the game.
		press(BUTTON_POSITIVE);
		assertTrue(text(dialog()), text(dialog()).endsWith("|Bob wins.\n"));
		press(BUTTON_NEGATIVE);
		// Both the resignation and the leaving are sent, in that order.
		assertEquals(List.of("<PLAY> RESIGN", "<PLAY> LEAVE"), sent());
		assertTrue(m_game.isFinishing());
	}

	@Test
	public void opponentResignsThenLeaves() throws Exception
	{
		game(true);
		send("<PLAY> RESIGN");
		assertTrue(text(dialog()), text(dialog()).endsWith("|Ann wins.\n"));
		// LEAVE after the result brings its own dialog, and its OK closes the game screen.
		send("<PLAY> LEAVE");
		assertEquals("Opponent left|Your opponent has left the game.", text(dialog()));
		press(BUTTON_POSITIVE);
		assertTrue(m_game.isFinishing());
	}

	@Test
	public void drawOfferIsAnsweredThenRematch() throws Exception
	{
		game(true);
		send("<PLAY> DRAW_PROP");
		assertEquals("Draw offered|Your opponent offers a draw.", text(dialog()));
		// The first offer is refused and the second accepted; each answer is sent.
		press(BUTTON_NEGATIVE);
		send("<PLAY> DRAW_PROP");
		press(BUTTON_POSITIVE);
		assertEquals(List.of("<PLAY> DRAW_REFUSED", "<PLAY> DRAW_ACCEPTED"), sent());
		assertTrue(c().isEndedGame());
		send("<PLAY> REMATCH");
		assertEquals("Rematch|Your opponent wants to play again.", text(dialog()));
		press(BUTTON_POSITIVE);
		assertEquals(List.of("<PLAY> ACCEPT_REMATCH"), sent());
		// The rematch gives a new board view, so m_board is read again.
		m_board = (TalmenexBoardView) m_game.gameView();
		assertFalse(c().isEndedGame());
		send("<PLAY> REFUSE_REMATCH");
		assertEquals("Game refused|Your opponent refused the game.", text(dialog()));
		// A refusal of this device's own draw offer is reported by a toast.
		send("<PLAY> DRAW_REFUSED");
		assertEquals("Your draw offer was refused", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lostConnectionTellsTheUser() throws Exception
	{
		game(true);
		// Closing the pipe ends the socket's input, which the reading side reports as a lost
		// connection.
		shadowOf(m_socket).getInputStreamFeeder().close();
		idle(300);
		assertEquals("Connection error|The connection to your opponent was lost.", text(dialog()));
		press(BUTTON_POSITIVE);
		assertTrue(m_game.isFinishing());
	}
}
