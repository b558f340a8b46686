// Stands in for the online game server that OnlineConnectionManager speaks to (TLS, JSON lines in, length-prefixed JSON frames out).
package standin.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Start from the project root, after a build: java -cp target/classes standin.server.StandInServer [port] (default 20000).
 * The server messages are those that app/chess/ServerMessage.java lists.
 */
@SuppressWarnings("unchecked")
public class StandInServer
{
	static final int MAX_OPEN_MATCHES = 2, ROOM_SIZE = 50;
	static final String[] ROOMS = { "Beginners", "Masters" };
	static final String[] CLOCK_TYPES = { "bullet", "blitz", "rapid", "classic", "noclock" };
	static final Map<String, User> s_users = new LinkedHashMap<>();
	static final List<Match> s_matches = new ArrayList<>();
	static int s_nextMatchID = 1;

	public static void main(String[] args) throws Exception
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 20000;
		String pem = new String(Files.readAllBytes(Path.of("stubs/server/server_key.pem")), StandardCharsets.US_ASCII);
		pem = pem.substring(pem.indexOf("-----BEGIN PRIVATE KEY-----") + 27, pem.indexOf("-----END")).replaceAll("\\s", "");
		PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
		Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(Files.newInputStream(Path.of("src/main/res/raw/server_certificate.pem")));
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		keyStore.load(null, null);
		keyStore.setKeyEntry("server", key, new char[0], new Certificate[] { cert });
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, new char[0]);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		var server = ssl.getServerSocketFactory().createServerSocket(port);
		System.out.println("StandInServer listening on " + port);
		Thread clocks = new Thread(StandInServer::watchClocks);
		clocks.setDaemon(true);
		clocks.start();
		while (true)
			new Client(server.accept()).start();
	}

	static class User
	{
		String uid, nickName;
		int avatarIndex, room;
		Map<String, int[]> elo = new LinkedHashMap<>();	// clock type name -> {elo, numGames}
		Client client;

		Map<String, Object> toJson()
		{
			Map<String, Object> elos = new LinkedHashMap<>();
			elo.forEach((type, e) -> elos.put(type, map("elo", e[0], "numGames", e[1])));
			return map("UID", uid, "nickName", nickName, "email", "", "avatarIndex", avatarIndex, "elo", elos);
		}
	}

	static class Match
	{
		int matchID, room, timeXMatch, timeIncrement, turn, drawOfferedBy = -1;
		User[] seats = new User[2];
		List<String> moves = new ArrayList<>();
		boolean started;
		double[] clocks = new double[2];
		long turnStart;

		Map<String, Object> toJson()
		{
			List<Object> users = new ArrayList<>();
			for (User u : seats)
				users.add(u == null ? null : u.toJson());
			return map("matchID", matchID, "timeXMatch", timeXMatch, "timeIncrement", timeIncrement, "users", users, "moves", moves);
		}

		String clockType()
		{
			int avg = timeIncrement * 40 + timeXMatch;
			return avg == 0 ? "noclock" : avg <= 180 ? "bullet" : avg <= 600 ? "blitz" : avg <= 1800 ? "rapid" : "classic";
		}
	}

	static class Client extends Thread
	{
		final Socket m_socket;
		OutputStream m_out;
		User m_user;

		Client(Socket socket)
		{
			m_socket = socket;
		}

		@Override
		public void run()
		{
			try (Socket s = m_socket)
			{
				m_out = s.getOutputStream();
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
				for (String line; (line = in.readLine()) != null; )
				{
					if (line.isBlank())
						continue;
					Map<String, Object> msg = (Map<String, Object>) new Json(line).value();
					synchronized (StandInServer.class)
					{
						if (!handle((String) msg.get("cmd"), (Map<String, Object>) msg.get("value")))
							break;
					}
				}
			}
			catch (Exception e)
			{
				System.out.println("connection closed: " + e);
			}
			synchronized (StandInServer.class)
			{
				if (m_user != null && m_user.client == this)
				{
					Match m = playing(m_user);
					if (m != null)
						end(m, 1 - seat(m, m_user), m.seats[1 - seat(m, m_user)]);
					leaveRoom(m_user);
					m_user.client = null;
				}
			}
		}

		Map<String, Object> room(int r)
		{
			// the address and port of this connection, which the client checks
			return map("roomID", r, "roomName", ROOMS[r - 1], "numUsers", numUsers(r), "full", numUsers(r) >= ROOM_SIZE,
					"address", m_socket.getLocalAddress().getHostAddress(), "port", m_socket.getLocalPort());
		}

		synchronized void send(String cmd, Object value)
		{
			byte[] json = json(map("cmd", cmd, "value", value)).getBytes(StandardCharsets.UTF_8);
			try
			{
				// one write per frame
				m_out.write(ByteBuffer.allocate(4 + json.length).order(ByteOrder.LITTLE_ENDIAN).putInt(json.length).put(json).array());
				m_out.flush();
			}
			catch (Exception e)
			{
				System.out.println("send failed: " + e);
			}
		}

		boolean handle(String cmd, Map<String, Object> v)
		{
			if (cmd.equals("user"))
			{
				String token = String.valueOf(v.get("authToken"));
				if (!token.startsWith("local:"))
					return false;
				// "local:" + uid, then ":" + the account's name if it has one
				String[] account = token.substring(6).split(":", 2);
				User u = s_users.computeIfAbsent(account[0], uid -> {
					User n = new User();
					n.uid = uid;
					for (String type : CLOCK_TYPES)
						n.elo.put(type, new int[] { 1500, 0 });
					return n;
				});
				u.nickName = account[account.length - 1];
				if (u.client != null)
					u.client.m_user = null;
				leaveRoom(u);
				u.client = this;
				m_user = u;
				send("limit", map("maxOpenMatches", MAX_OPEN_MATCHES));
				send("user", u.toJson());
				List<Object> rooms = new ArrayList<>();
				for (int r = 1; r <= ROOMS.length; r++)
					rooms.add(room(r));
				send("rooms", map("rooms", rooms, "append", false));
				return true;
			}
			User u = m_user;
			if (u == null)
				return false;
			Match m;
			switch (cmd)
			{
				case "enterRoom":
					int r = num(v, "roomID");
					if (r < 1 || r > ROOMS.length || numUsers(r) >= ROOM_SIZE)
						break;
					leaveRoom(u);
					u.room = r;
					send("roomEntered", room(r));
					for (User o : s_users.values())
						if (o.room == r && o != u)
							send("user", o.toJson());
					send("user", u.toJson());
					for (Match o : s_matches)
						if (o.room == r && !o.started)
							send("match", o.toJson());
					toRoom(r, u, "user", u.toJson());
					roomsChanged(r);
					break;
				case "leaveRoom":
					leaveRoom(u);
					break;
				case "newOpenMatch":
					if (u.room == 0)
						break;
					if (s_matches.stream().filter(o -> !o.started && seat(o, u) >= 0).count() >= MAX_OPEN_MATCHES)
					{
						send("limit", map("maxOpenMatches", MAX_OPEN_MATCHES, "refused", true));
						break;
					}
					m = new Match();
					m.matchID = s_nextMatchID++;
					m.room = u.room;
					m.timeXMatch = num(v, "timeXMatch");
					m.timeIncrement = num(v, "timeIncrement");
					m.seats[num(v, "playerTurn") == 0 ? 0 : 1] = u;
					s_matches.add(m);
					toRoom(m.room, null, "match", m.toJson());
					break;
				case "joinOpenMatch":
					m = find(num(v, "matchID"));
					if (m == null || m.started || m.room != u.room || seat(m, u) >= 0)
						break;
					m.seats[m.seats[0] == null ? 0 : 1] = u;
					m.started = true;
					m.clocks[0] = m.clocks[1] = m.timeXMatch;
					m.turnStart = System.currentTimeMillis();
					toRoom(m.room, null, "matchRemoved", map("matchID", m.matchID));
					for (User p : m.seats)
						p.client.send("start", m.toJson());
					break;
				case "removeOpenMatch":
					m = find(num(v, "matchID"));
					if (m != null && !m.started && seat(m, u) >= 0)
					{
						s_matches.remove(m);
						toRoom(m.room, null, "matchRemoved", map("matchID", m.matchID));
					}
					break;
				case "userInfo":
					if (!u.uid.equals(v.get("UID")))
						break;
					u.avatarIndex = num(v, "avatarIndex");
					// not to the sender: its client answers a user message about itself with userInfo
					toRoom(u.room, u, "user", u.toJson());
					break;
				case "play":
					play(u, String.valueOf(v.get("topic")), v.get("move"));
					break;
			}
			return true;
		}
	}

	static void play(User u, String topic, Object move)
	{
		Match m = playing(u);
		if (m == null)
			return;
		int s = seat(m, u);
		Client opponent = m.seats[1 - s].client;
		switch (topic)
		{
			case "doMove":
				if (s != m.turn)
					return;
				m.moves.add(String.valueOf(move));
				if (m.timeXMatch > 0)
					m.clocks[s] += m.timeIncrement - (System.currentTimeMillis() - m.turnStart) / 1000.0;
				m.turn = 1 - s;
				m.turnStart = System.currentTimeMillis();
				if (opponent != null)
					opponent.send("play", map("topic", topic, "move", move));
				for (User p : m.seats)
					if (p.client != null)
						p.client.send("clocks", map("clocks", List.of(m.clocks[0], m.clocks[1])));
				return;
			case "declareWin":
			case "declareLose":
			case "declareDraw":
				// the declaring client has ended its game; the opponent learns the result from the server
				end(m, topic.equals("declareDraw") ? -1 : topic.equals("declareWin") ? s : 1 - s, m.seats[1 - s]);
				return;
			case "acceptDraw":
				if (m.drawOfferedBy != 1 - s)
					return;
				// an answer to the opponent's offer goes on as the others
			case "offerDraw":
			case "refuseDraw":
			case "resign":
				if (opponent != null)
					opponent.send("play", map("topic", topic));
				m.drawOfferedBy = topic.equals("offerDraw") ? s : -1;
				if (topic.equals("acceptDraw") || topic.equals("resign"))
					end(m, topic.equals("resign") ? 1 - s : -1);
		}
	}

	/** Ends a started match: ELO and game counts of its clock type, "end" to notify if any, the new ratings to the room. */
	static void end(Match m, int winner, User... notify)
	{
		s_matches.remove(m);
		int[] a = m.seats[0].elo.get(m.clockType()), b = m.seats[1].elo.get(m.clockType());
		double score = winner == 0 ? 1 : winner == 1 ? 0 : 0.5;
		int change = (int) Math.round(32 * (score - 1 / (1 + Math.pow(10, (b[0] - a[0]) / 400.0))));
		a[0] += change;
		b[0] -= change;
		a[1]++;
		b[1]++;
		for (User p : notify)
			if (p.client != null)
				p.client.send("end", map("matchID", m.matchID, "winner", winner));
		for (User p : m.seats)
			toRoom(m.room, null, "user", p.toJson());
	}

	static void watchClocks()
	{
		while (true)
		{
			synchronized (StandInServer.class)
			{
				for (Match m : new ArrayList<>(s_matches))
					if (m.started && m.timeXMatch > 0 && m.clocks[m.turn] < (System.currentTimeMillis() - m.turnStart) / 1000.0)
					{
						m.clocks[m.turn] = 0;
						end(m, 1 - m.turn, m.seats);
					}
			}
			try
			{
				Thread.sleep(100);
			}
			catch (InterruptedException e)
			{
				return;
			}
		}
	}

	static void leaveRoom(User u)
	{
		int r = u.room;
		if (r == 0)
			return;
		for (Match m : new ArrayList<>(s_matches))
			if (!m.started && seat(m, u) >= 0)
			{
				s_matches.remove(m);
				toRoom(r, u, "matchRemoved", map("matchID", m.matchID));
			}
		u.room = 0;
		toRoom(r, null, "userLeft", map("UID", u.uid));
		roomsChanged(r);
	}

	static void roomsChanged(int r)
	{
		for (User o : s_users.values())
			if (o.client != null)
				o.client.send("rooms", map("rooms", List.of(o.client.room(r)), "append", true));
	}

	static void toRoom(int r, User except, String cmd, Object value)
	{
		for (User o : s_users.values())
			if (r != 0 && o.room == r && o != except && o.client != null)
				o.client.send(cmd, value);
	}

	static int numUsers(int r)
	{
		return (int) s_users.values().stream().filter(o -> o.room == r).count();
	}

	static Match find(int matchID)
	{
		return s_matches.stream().filter(m -> m.matchID == matchID).findFirst().orElse(null);
	}

	static Match playing(User u)
	{
		return s_matches.stream().filter(m -> m.started && seat(m, u) >= 0).findFirst().orElse(null);
	}

	static int seat(Match m, User u)
	{
		return m.seats[0] == u ? 0 : m.seats[1] == u ? 1 : -1;
	}

	static int num(Map<String, Object> v, String key)
	{
		return ((Number) v.get(key)).intValue();
	}

	static Map<String, Object> map(Object... keyValues)
	{
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < keyValues.length; i += 2)
			m.put((String) keyValues[i], keyValues[i + 1]);
		return m;
	}

	static String json(Object o)
	{
		if (o instanceof Map || o instanceof List)
		{
			boolean isMap = o instanceof Map;
			StringJoiner j = isMap ? new StringJoiner(",", "{", "}") : new StringJoiner(",", "[", "]");
			for (Object e : isMap ? ((Map<?, ?>) o).entrySet() : (List<?>) o)
				j.add(isMap ? json(((Map.Entry<?, ?>) e).getKey()) + ":" + json(((Map.Entry<?, ?>) e).getValue()) : json(e));
			return j.toString();
		}
		if (!(o instanceof String))
			return String.valueOf(o);
		StringBuilder b = new StringBuilder("\"");
		for (char c : ((String) o).toCharArray())
			b.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		return b.append('"').toString();
	}

	/** A JSON reader: objects as maps, arrays as lists, numbers as Double. */
	static class Json
	{
		final String m_text;
		int m_pos;

		Json(String text)
		{
			m_text = text;
		}

		Object value()
		{
			skip();
			char c = m_text.charAt(m_pos);
			if (c == '{' || c == '[')
			{
				Map<String, Object> map = new LinkedHashMap<>();
				List<Object> list = new ArrayList<>();
				m_pos++;
				skip();
				if (m_text.charAt(m_pos) == (c == '{' ? '}' : ']'))
					m_pos++;
				else
					do
					{
						if (c == '[')
							list.add(value());
						else
						{
							String key = (String) value();
							skip();
							m_pos++;
							map.put(key, value());
						}
						skip();
					}
					while (m_text.charAt(m_pos++) == ',');
				return c == '{' ? map : list;
			}
			if (c == '"')
			{
				StringBuilder b = new StringBuilder();
				m_pos++;
				for (char d; (d = m_text.charAt(m_pos++)) != '"'; )
				{
					if (d == '\\')
					{
						d = m_text.charAt(m_pos++);
						if (d == 'u')
						{
							d = (char) Integer.parseInt(m_text.substring(m_pos, m_pos + 4), 16);
							m_pos += 4;
						}
						else
							d = d == 'n' ? '\n' : d == 't' ? '\t' : d == 'r' ? '\r' : d == 'b' ? '\b' : d == 'f' ? '\f' : d;
					}
					b.append(d);
				}
				return b.toString();
			}
			int start = m_pos;
			while (m_pos < m_text.length() && ",]} \t\r\n".indexOf(m_text.charAt(m_pos)) < 0)
				m_pos++;
			String word = m_text.substring(start, m_pos);
			return word.equals("true") ? Boolean.TRUE : word.equals("false") ? Boolean.FALSE : word.equals("null") ? null : (Object) Double.valueOf(word);
		}

		void skip()
		{
			while (m_pos < m_text.length() && Character.isWhitespace(m_text.charAt(m_pos)))
				m_pos++;
		}
	}
}
