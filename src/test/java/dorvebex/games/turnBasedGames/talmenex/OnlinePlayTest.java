/*
 * Drives the online lobby and match screens under Robolectric against a real server process and a
 * second TLS client. The server is launched once per class on a port found free, and that port is
 * published as a system property that Peer reads. Each test signs the app in by answering its
 * sign-in request, while Peer objects act as other users: they send commands as JSON lines and
 * collect the server's framed replies. Most checks wait on the peer for the message the app's
 * action should cause, or use until to run the app while polling a condition. After each test the
 * shared connection manager, the sign-in and all peer sockets are torn down so the next test
 * starts fresh.
 */
package dorvebex.games.turnBasedGames.talmenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static dorvebex.games.turnBasedGames.talmenex.BoardTouch.frame;
import static dorvebex.games.turnBasedGames.talmenex.BoardTouch.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import com.google.firebase.auth.FirebaseAuth;

import app.game.ui.LobbyActivity;
import app.talmenex.OnlineMatchActivity;
import app.talmenex.TalmenexApp;

/**
 * Online play: the app against the stand-in server, which each run starts on a free port, and a second client, the
 * peer, that the test plays over the same protocol.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlinePlayTest
{
	@Rule
	public final RunningClock m_clock = new RunningClock();

	/**
	 * Shared by every test of the class; started in startServer and destroyed in stopServer.
	 */
	private static Process s_server;
	/**
	 * Every peer socket this test instance opened, closed in disconnect.
	 */
	private final List<Socket> m_sockets = new ArrayList<>();
	/**
	 * The activity built by startSignIn; list, enterRoom and the checks read views from it, so
	 * startSignIn must run first.
	 */
	private OnlineMatchActivity m_lobby;

	@BeforeClass
	public static void startServer() throws Exception
	{
		int port;
		// Binding port 0 lets the system pick a free port; the socket is closed at once so the
		// server process can bind that number.
		try (ServerSocket free = new ServerSocket(0))
		{
			port = free.getLocalPort();
		}
		// The server runs in its own JVM from the same java.home; redirectErrorStream merges its
		// error output into the stream read below.
		s_server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes",
				"standin.server.StandInServer", "" + port).redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(s_server.getInputStream()));
		// readLine blocks until the server's first line, so no test connects before it listens;
		// String.valueOf turns a null, meaning output ended, into a failing assertion rather than
		// an exception.
		String line = out.readLine();
		assertTrue(line, String.valueOf(line).startsWith("StandInServer listening"));
		// The rest of the output is echoed with a prefix; draining it keeps the pipe from filling,
		// and the daemon flag keeps this thread from holding the JVM open.
		Thread log = new Thread(() -> out.lines().forEach(l -> System.out.println("server: " + l)));
		log.setDaemon(true);
		log.start();
		// Peer reads the port back with Integer.getInteger.
		System.setProperty("talmenex.port", "" + port);
	}

	@AfterClass
	public static void stopServer()
	{
		s_server.destroy();
	}

	@Before
	public void enableOnline()
	{
		TalmenexApp.s_enableOnline = true;
	}

	@After
	public void disconnect() throws Exception
	{
		// The manager is a static, so it is destroyed and cleared to keep one test's connection
		// out of the next.
		if (LobbyActivity.s_OLConnectionManager != null)
			LobbyActivity.s_OLConnectionManager.destroy();
		LobbyActivity.s_OLConnectionManager = null;
		FirebaseAuth.getInstance().signOut();
		// Closing a socket makes its peer's reader fail on read and leave its loop.
		for (Socket s : m_sockets)
			s.close();
	}

	@Test
	public void theMenuOpensTheLobbyAndACancelledSignInFinishesIt()
	{
		Activity main = Robolectric.buildActivity(TalmenexActivityMain.class).setup().get();
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		main.onOptionsItemSelected(menu.findItem(TalmenexApp.ONLINE));
		// The lobby is built from the intent the menu item started, not from a fresh one.
		Activity lobby = Robolectric.buildActivity(OnlineMatchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ShadowActivity.IntentForResult signIn = shadowOf(lobby).getNextStartedActivityForResult();
		// Cancelling the sign-in the lobby requests on setup must end the lobby.
		shadowOf(lobby).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
		assertTrue(lobby.isFinishing());
	}

	@Test
	public void roomsShowAndARoomShowsItsUsersAndMatchesUntilBackLeavesIt() throws Exception
	{
		Peer bob = new Peer("bob");
		// bob's open match exists before Ann signs in, so it must show when she enters the room.
		bob.send("newOpenMatch", "playerTurn", 0, "timeXMatch", 300, "timeIncrement", 0);
		startSignIn("Ann");
		// The rooms that the connection's thread sets reach the list together with its refresh.
		Thread.sleep(1000);
		assertEquals(list(R.id.lvRooms).getCount(), list(R.id.lvRooms).getAdapter().getCount());
		until(() -> list(R.id.lvRooms).getCount() == 2);
		ListView rooms = m_lobby.findViewById(R.id.lvRooms);
		assertEquals("Masters", ((TextView) rooms.getAdapter().getView(1, null, rooms).findViewById(R.id.tvRoomName)).getText());
		rooms.performItemClick(null, 0, 0);
		// The two users are Ann and bob, and the one open match is bob's.
		until(() -> list(R.id.lvUsers).getCount() == 2 && list(R.id.lvOpenMatches).getCount() == 1);
		assertEquals("Room 1: Beginners", ((TextView) m_lobby.findViewById(R.id.roomIDName)).getText().toString());
		assertEquals(View.GONE, m_lobby.findViewById(R.id.layoutRooms).getVisibility());
		// Back is sent as a down and up pair; it leaves the room instead of finishing the
		// activity, as the last check shows.
		m_lobby.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		m_lobby.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(uid(), bob.await("userLeft").getString("UID"));
		assertEquals(View.VISIBLE, m_lobby.findViewById(R.id.layoutRooms).getVisibility());
		assertFalse(m_lobby.isFinishing());
	}

	@Test
	public void matchesAreCreatedWithinTheirLimitsAndDeleted() throws Exception
	{
		Peer bob = new Peer("bob");
		signIn("Ann");
		enterRoom();
		m_lobby.findViewById(R.id.btnCreateOnlineMatch).performClick();
		Dialog create = ShadowDialog.getLatestDialog();
		EditText minutes = create.findViewById(R.id.etTimeXMatch), increment = create.findViewById(R.id.etTimeIncrement);
		minutes.getText().clear();
		increment.getText().clear();
		// Characters are appended one at a time so each passes the field's input handling; the
		// checks show "900" kept as 90 and "6000" as 600.
		for (char c : "900".toCharArray())
			minutes.getText().append(c);
		for (char c : "6000".toCharArray())
			increment.getText().append(c);
		assertEquals("90", minutes.getText().toString());
		assertEquals("600", increment.getText().toString());
		create.findViewById(R.id.radio_start_opponent).performClick();
		button(create, DialogInterface.BUTTON_POSITIVE);
		JSONObject match = bob.await("match");
		// 90 minutes times 60 gives the 5400 seconds the server receives.
		assertEquals(5400, match.getInt("timeXMatch"));
		assertEquals(600, match.getInt("timeIncrement"));
		// Letting the opponent start leaves seat 0 empty and puts Ann in seat 1.
		assertTrue(match.getJSONArray("users").isNull(0));
		assertEquals(uid(), match.getJSONArray("users").getJSONObject(1).getString("UID"));
		m_lobby.findViewById(R.id.btnCreateOnlineMatch).performClick();
		// An emptied increment keeps the stored one.
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etTimeIncrement)).getText().clear();
		button(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(600, bob.await("match").getInt("timeIncrement"));
		// Both open matches are Ann's, so a third create is refused with the limit message.
		until(() -> list(R.id.lvOpenMatches).getCount() == 2);
		m_lobby.findViewById(R.id.btnCreateOnlineMatch).performClick();
		idle(100);
		assertEquals("You can have at most 2 open matches.", text(ShadowDialog.getLatestDialog(), android.R.id.message));
		// Row 0 is the first match created, as the matchID check below shows.
		list(R.id.lvOpenMatches).performItemClick(null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnDeleteMatch).performClick();
		assertEquals(match.getInt("matchID"), bob.await("matchRemoved").getInt("matchID"));
		until(() -> list(R.id.lvOpenMatches).getCount() == 1);
	}

	@Test
	public void aLongMessageArrivesWholeAndAClosedConnectionIsReported() throws Exception
	{
		// bob's name makes his user message longer than one TLS record
		new Peer("bob:" + "b".repeat(20000));
		signIn("Ann");
		enterRoom();
		// Two users mean the app read bob's long user message whole.
		until(() -> list(R.id.lvUsers).getCount() == 2);
		// The same account signs in elsewhere; the server closes this connection at its next message.
		new Peer(uid());
		// Back makes the app send a message, which the server answers by closing.
		m_lobby.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		m_lobby.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		until(() -> ShadowDialog.getLatestDialog() != null && title(ShadowDialog.getLatestDialog()).equals("Connection error"));
		// Once closed, sending reports failure.
		assertFalse(LobbyActivity.s_OLConnectionManager.SendMessageWithTopic("resign"));
	}

	@Test
	public void userDetailsShowAndAnAvatarChangeReachesTheServer() throws Exception
	{
		Peer bob = new Peer("bob");
		signIn("Ann");
		enterRoom();
		until(() -> list(R.id.lvUsers).getCount() == 2);
		// bob's row is found by its text, not its position.
		for (int i = 0; i < 2; i++)
			if (((TextView) list(R.id.lvUsers).getAdapter().getView(i, null, list(R.id.lvUsers)).findViewById(R.id.tvUser)).getText().equals("bob"))
				list(R.id.lvUsers).performItemClick(null, i, i);
		assertEquals("Nickname: bob", text(ShadowDialog.getLatestDialog(), R.id.nicknameID));
		ShadowDialog.getLatestDialog().cancel();
		m_lobby.findViewById(R.id.avatar).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.avatar).performClick();
		GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridView);
		grid.performItemClick(null, 3, 3);
		// Filtering on avatarIndex 3 passes over earlier user messages from the server.
		assertEquals(uid(), bob.await("user", "avatarIndex", 3).getString("UID"));
	}

	@Test
	public void logoutAsksFirst() throws Exception
	{
		Peer bob = new Peer("bob");
		signIn("Ann");
		enterRoom();
		// Taken before logout, since uid() fails once no user is signed in.
		String uid = uid();
		m_lobby.findViewById(R.id.avatar).performClick();
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layoutLogout)).getChildAt(0).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("Do you want to log out?", text(ask, android.R.id.message));
		button(ask, DialogInterface.BUTTON_POSITIVE);
		assertEquals(uid, bob.await("userLeft").getString("UID"));
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
		// After logout the lobby asks for sign-in again.
		assertTrue(shadowOf(m_lobby).getNextStartedActivityForResult() != null);
	}

	@Test
	public void twoClientsPlayAMatchThroughTheServerToItsEnd() throws Exception
	{
		Peer bob = new Peer("bob");
		// playerTurn 0 seats bob first, so Ann joins as player 2.
		bob.send("newOpenMatch", "playerTurn", 0, "timeXMatch", 600, "timeIncrement", 0);
		signIn("Ann");
		enterRoom();
		until(() -> list(R.id.lvOpenMatches).getCount() == 1);
		list(R.id.lvOpenMatches).performItemClick(null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonJoinAsPlayer2).performClick();
		bob.await("start");
		// A one-element array lets the lambda keep the intent; intents without a component are
		// passed over.
		Intent[] next = { null };
		until(() -> (next[0] = shadowOf(m_lobby).getNextStartedActivity()) != null && next[0].getComponent() != null);
		TalmenexActivityGame game = Robolectric.buildActivity(TalmenexActivityGame.class, next[0]).setup().get();
		idle(500);
		TalmenexBoardView board = (TalmenexBoardView) game.gameView();
		// bob sits first, so he begins
		assertFalse(board.isHumanTurn());
		bob.send("play", "topic", "doMove", "move", "3-1: 8/5 6/5");
		until(board::isHumanTurn);
		// bob's move has reached Ann's board when the piece count at (0, 5) is 2.
		assertEquals(2, board.talmenexStatus().getPiece(0, 5));
		frame(board);
		RectF roll = board.m_throwDiceBtnRect;
		tap(board, roll.centerX(), roll.centerY());
		TalmenexMove move = (TalmenexMove) board.getMoveList().get(0);
		// The notation is taken before the taps, so it is computed against the position the move
		// starts from.
		String notation = move.toNotation(board.talmenexStatus());
		// Each movement is played as a tap on its from point then one on its to point.
		for (int i = 0; i < move.getNumMovements(); i++)
			for (int p : new int[] { move.getFrom(i), move.getTo(i) })
				tap(board, board.m_rectPoints[1][p].centerX(), board.m_rectPoints[1][p].centerY());
		// bob receives exactly the notation Ann's move produces.
		assertEquals(notation, bob.await("play").getString("move"));
		assertFalse(board.isHumanTurn());
		bob.send("play", "topic", "offerDraw");
		until(() -> title(ShadowDialog.getLatestDialog()).equals("Draw offered"));
		button(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("refuseDraw", bob.await("play").getString("topic"));
		game.findViewById(R.id.btnResign).performClick();
		button(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("resign", bob.await("play").getString("topic"));
		// bob's own user update after the resignation, counting one game.
		JSONObject user = bob.await("user", "UID", "bob");
		assertEquals(1, user.getJSONObject("elo").getJSONObject("blitz").getInt("numGames"));
		assertEquals(1516, user.getJSONObject("elo").getJSONObject("blitz").getInt("elo"));
		idle(200);
		assertEquals("You lost the match", title(ShadowDialog.getLatestDialog()));
		// players are named as they signed in; bob's token carries no name, so his uid names him
		assertEquals("bob wins.", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().trim());
		// Seat 0 is bob's, seat 1 Ann's.
		assertEquals("[bob, Ann]", Arrays.asList(board.controller().player(0).Name(), board.controller().player(1).Name()).toString());
	}

	private void signIn(String name) throws Exception
	{
		startSignIn(name);
		// Two rooms listed shows the sign-in completed and the room list arrived.
		until(() -> list(R.id.lvRooms).getCount() == 2);
	}

	private void startSignIn(String name)
	{
		m_lobby = Robolectric.buildActivity(OnlineMatchActivity.class).setup().get();
		ShadowActivity.IntentForResult signIn = shadowOf(m_lobby).getNextStartedActivityForResult();
		// The sign-in request is answered with OK and a copy of its intent carrying the display
		// name.
		shadowOf(m_lobby).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent(signIn.intent).putExtra("displayName", name));
	}

	private void enterRoom() throws Exception
	{
		list(R.id.lvRooms).performItemClick(null, 0, 0);
		until(() -> m_lobby.findViewById(R.id.layoutInsideRoom).getVisibility() == View.VISIBLE);
	}

	private static String uid()
	{
		// Throws if nobody is signed in.
		return FirebaseAuth.getInstance().getCurrentUser().getUid();
	}

	private ListView list(int id)
	{
		return m_lobby.findViewById(id);
	}

	private static String text(Dialog d, int id)
	{
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	private static String title(Dialog d)
	{
		// Works only on AlertDialogs.
		return shadowOf((AlertDialog) d).getTitle().toString();
	}

	private static void button(Dialog d, int which)
	{
		((AlertDialog) d).getButton(which).performClick();
		idle(100);
	}

	private static void tap(View v, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		// Both events share one down time, forming a single gesture; the up comes 50 ms later at
		// the same point.
		v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle(100);
	}

	/** Lets the app and its connection run until the condition holds. */
	private static void until(BooleanSupplier condition) throws InterruptedException
	{
		boolean holds = condition.getAsBoolean();
		// The condition is checked before the loop, so one already true costs no round; otherwise
		// up to 300 rounds of idle(50) and a 20 ms sleep, then the assertion fails.
		for (int i = 0; i < 300 && !holds; i++)
		{
			idle(50);
			Thread.sleep(20);
			holds = condition.getAsBoolean();
		}
		assertTrue(holds);
	}

	/** The second client: JSON lines out, length-prefixed JSON frames in; it signs in and enters room 1. */
	private class Peer
	{
		final Socket m_socket;
		/**
		 * Filled by the reader thread, drained by await.
		 */
		final BlockingQueue<JSONObject> m_in = new LinkedBlockingQueue<>();

		Peer(String uid) throws Exception
		{
			// The store holds only the certificate from the app's raw resources, so the TLS
			// handshake accepts a server presenting it.
			KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
			trusted.load(null, null);
			try (InputStream cert = new FileInputStream("src/main/res/raw/server_certificate.pem"))
			{
				trusted.setCertificateEntry("server", CertificateFactory.getInstance("X.509").generateCertificate(cert));
			}
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(trusted);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(null, tmf.getTrustManagers(), null);
			// The port is the one startServer published.
			m_socket = ssl.getSocketFactory().createSocket("127.0.0.1", Integer.getInteger("talmenex.port"));
			m_sockets.add(m_socket);
			Thread reader = new Thread(() -> {
				try
				{
					DataInputStream in = new DataInputStream(m_socket.getInputStream());
					while (true)
					{
						// The length prefix is little-endian: readInt reads big-endian and
						// reverseBytes swaps, so bytes 05 00 00 00 read as 0x05000000 and become
						// 5; readFully then waits for the whole frame, even one split over TLS
						// records.
						byte[] frame = new byte[Integer.reverseBytes(in.readInt())];
						in.readFully(frame);
						m_in.add(new JSONObject(new String(frame, StandardCharsets.UTF_8)));
					}
				}
				catch (Exception e)
				{
				}
			});
			reader.setDaemon(true);
			reader.start();
			// The token is "local:" plus the uid; the same game name and variant apply to every
			// peer.
			send("user", "authToken", "local:" + uid, "gameName", "Talmenex", "gameVariant", "backgammon");
			send("enterRoom", "roomID", 1);
			// The constructor returns only after the server confirms the room entry.
			await("roomEntered");
		}

		void send(String cmd, Object... keyValues) throws Exception
		{
			JSONObject value = new JSONObject();
			// Arguments alternate key and value; keys must be Strings.
			for (int i = 0; i < keyValues.length; i += 2)
				value.put((String) keyValues[i], keyValues[i + 1]);
			// Each command is one UTF-8 line of the form {"cmd": ..., "value": {...}}.
			m_socket.getOutputStream().write((new JSONObject().put("cmd", cmd).put("value", value) + "\n").getBytes(StandardCharsets.UTF_8));
		}

		JSONObject await(String cmd) throws Exception
		{
			// An empty key with a null value matches any message of this command.
			return await(cmd, "", null);
		}

		/** The value of the next message of this kind that has this key and value, passing over others, while the app runs. */
		JSONObject await(String cmd, String key, Object value) throws Exception
		{
			// Up to 300 polls of 20 ms; an empty poll lets the app run with idle(50). Messages
			// that do not match are removed from the queue, so a later await cannot see them.
			for (int i = 0; i < 300; i++)
			{
				JSONObject m = m_in.poll(20, TimeUnit.MILLISECONDS);
				if (m == null)
					idle(50);
				else if (m.getString("cmd").equals(cmd) && (value == null || value.equals(m.getJSONObject("value").opt(key))))
					return m.getJSONObject("value");
			}
			throw new AssertionError("no " + cmd);
		}
	}
}
