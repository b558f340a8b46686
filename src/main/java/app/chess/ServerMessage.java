package app.chess;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.game.ui.BaseGameActivity;
import app.game.ui.GameActivity;
import app.game.ui.LobbyActivity;
import dorvebex.games.turnBasedGames.gui.OnlineGameController;

/*
 * Server to client messages, {"cmd": C, "value": {...}}:
 *   rooms        {rooms: [room], append}      room = {roomID, roomName, numUsers, full, address, port}
 *   roomEntered  room                         the room this user is now in
 *   user         user                         a user in the room, added or updated; user = {UID,
 *                                             nickName, email, avatarIndex, elo: {clock type name:
 *                                             {elo, numGames}}}; our own UID updates our profile
 *                                             (the server must not answer userInfo with it)
 *   userLeft     {UID}
 *   match        match                        an open match, added or replaced; match = {matchID,
 *                                             timeXMatch, timeIncrement, users: [user or null] x2,
 *                                             moves: [notation]}
 *   matchRemoved {matchID}
 *   limit        {maxOpenMatches, refused}    refused: our newOpenMatch was over the limit
 *   start        match                        our match starts
 *   play         {topic[, move]}              the opponent's play message, relayed: doMove,
 *                                             offerDraw, acceptDraw, refuseDraw, resign
 *   clocks       {clocks: [seconds] x2}
 *   end          {matchID, winner}            a result decided by the server; winner 0, 1 or -1
 */
public class ServerMessage
{
	private static final List<String> s_commands = Arrays.asList("rooms", "roomEntered", "user", "userLeft",
			"match", "matchRemoved", "limit", "start", "play", "clocks", "end");

	private final String m_cmd;
	private final JSONObject m_value;
	private final OnlineConnectionManager m_connectionManager;

	private ServerMessage(String cmd, JSONObject value, OnlineConnectionManager connectionManager)
	{
		m_cmd = cmd;
		m_value = value;
		m_connectionManager = connectionManager;
	}

	/**
	 * Null when the text is not a message of the list above.
	 */
	public static ServerMessage decodeJSonMessage(String message, OnlineConnectionManager connectionManager)
	{
		try
		{
			JSONObject json = new JSONObject(message);
			String cmd = json.getString("cmd");
			if (!s_commands.contains(cmd))
				return null;
			JSONObject value = json.optJSONObject("value");
			return new ServerMessage(cmd, value != null ? value : new JSONObject(), connectionManager);
		}
		catch (JSONException e)
		{
			return null;
		}
	}

	/**
	 * Runs on the UI thread, in the order the messages came, except rooms: setRooms looks up the
	 * socket's host names, which must not happen there.
	 */
	public void manageMessage()
	{
		Runnable apply = new Runnable() {
			@Override
			public void run()
			{
				try
				{
					apply();
				}
				catch (JSONException e)
				{
					Log.e(ServerMessage.class.getSimpleName(), m_cmd + ": " + e.getMessage());
				}
			}
		};
		if (m_cmd.equals("rooms"))
			apply.run();
		else
			new Handler(Looper.getMainLooper()).post(apply);
	}

	private void apply() throws JSONException
	{
		OnlineConnectionManager cm = m_connectionManager;
		JSONObject value = m_value;
		switch (m_cmd)
		{
			case "rooms":
				JSONArray jsonRooms = value.getJSONArray("rooms");
				ArrayList<Room> rooms = new ArrayList<Room>();
				for (int i = 0; i < jsonRooms.length(); i++)
					rooms.add(decodeRoom(jsonRooms.getJSONObject(i)));
				cm.setRooms(rooms, value.optBoolean("append"));
				break;
			case "roomEntered":
				cm.GetUser().room = decodeRoom(value);
				if (cm.getActivity2POnline() != null)
					cm.getActivity2POnline().updateCurrentRoom();
				break;
			case "user":
				User user = decodeUser(value);
				cm.addUser(user);
				cm.updateUser(user);
				if (user.getUID().equals(cm.GetUser().getUID()))
				{
					cm.GetUser().avatarIndex = user.avatarIndex;
					cm.GetUser().eloInfos = user.eloInfos;
					cm.updateUser(cm.GetUser());
				}
				break;
			case "userLeft":
				cm.removeUser(value.getString("UID"));
				break;
			case "match":
				Match match = decodeMatch(value);
				cm.removeOpenMatch(match.matchID, false);
				cm.addOpenMatch(match);
				break;
			case "matchRemoved":
				cm.removeOpenMatch(value.getInt("matchID"), false);
				break;
			case "limit":
				cm.m_maxOpenMatchesXUser = value.getInt("maxOpenMatches");
				if (value.optBoolean("refused") && cm.getActivity2POnline() != null)
					cm.getActivity2POnline().CannotCreateTooManyOpenMatchesDialog();
				break;
			case "start":
				cm.m_bufferedMatchMoves.clear();
				cm.runMatch(decodeMatch(value));
				break;
			case "play":
				play(value.getString("topic"), value.optString("move"));
				break;
			case "clocks":
				cm.updateClocks(decodeClocks(value.getJSONArray("clocks")));
				break;
			case "end":
				Match ended = new Match(value.getInt("matchID"), new ArrayList<User>());
				ended.winner = value.getInt("winner");
				cm.completedMatch(ended, false);
				break;
		}
	}

	private void play(String topic, String move)
	{
		if (topic.equals("doMove"))
		{
			m_connectionManager.applyOnlineMoveToMatch(move);
			return;
		}
		BaseGameActivity activity = m_connectionManager.getActivity();
		Object controller = activity instanceof GameActivity ? ((GameActivity) activity).getController() : null;
		if (!(controller instanceof OnlineGameController))
			return;
		OnlineGameController gameController = (OnlineGameController) controller;
		switch (topic)
		{
			case "offerDraw":
				gameController.opponentProposeDraw();
				break;
			case "acceptDraw":
				gameController.m_gameView.finishGameWithDraw();
				break;
			case "refuseDraw":
				gameController.m_gameView.drawRefused();
				break;
			case "resign":
				gameController.opponentResign();
				break;
		}
	}

	private static Room decodeRoom(JSONObject json) throws JSONException
	{
		return new Room(json.getInt("roomID"), json.getString("roomName"), json.optInt("numUsers"),
				json.optBoolean("full"), json.getString("address"), json.getInt("port"));
	}

	private static User decodeUser(JSONObject json) throws JSONException
	{
		User user = new User(json.getString("UID"), json.getString("nickName"), json.optString("email"),
				json.optInt("avatarIndex"), -1);
		JSONObject elo = json.optJSONObject("elo");
		if (elo != null)
		{
			for (Iterator<String> names = elo.keys(); names.hasNext(); )
			{
				String name = names.next();
				ClockType clockType = ClockType.getClockTypes().get(name);
				if (clockType != null)
					user.eloInfos.put(clockType, new User.EloInfo(clockType,
							elo.getJSONObject(name).getInt("elo"), elo.getJSONObject(name).getInt("numGames")));
			}
		}
		return user;
	}

	/**
	 * Our seat is the one whose user has our UID, -1 when we only watch.
	 */
	private Match decodeMatch(JSONObject json) throws JSONException
	{
		JSONArray jsonUsers = json.getJSONArray("users");
		ArrayList<User> users = new ArrayList<User>();
		for (int i = 0; i < jsonUsers.length(); i++)
			users.add(jsonUsers.isNull(i) ? null : decodeUser(jsonUsers.getJSONObject(i)));
		Match match = new Match(json.getInt("matchID"), users, json.getInt("timeXMatch"), json.optInt("timeIncrement"));
		for (int i = 0; i < users.size(); i++)
			if (users.get(i) != null && users.get(i).getUID().equals(m_connectionManager.GetUser().getUID()))
				match.myUserIdx = i;
		JSONArray moves = json.optJSONArray("moves");
		for (int i = 0; moves != null && i < moves.length(); i++)
			match.moves.add(moves.getString(i));
		return match;
	}

	private static ArrayList<Float> decodeClocks(JSONArray json) throws JSONException
	{
		ArrayList<Float> clocks = new ArrayList<Float>();
		for (int i = 0; i < json.length(); i++)
			clocks.add((float) json.getDouble(i));
		return clocks;
	}
}
