/*
 * Backs a list view of rooms with two lists: m_children, which any thread edits under the adapter
 * lock, and m_shown, a snapshot that the view reads. Each mutator ends by posting a refresh to the
 * UI thread when it is given a LobbyActivity. That refresh copies m_children into m_shown before
 * the view redraws. Rows show the room's ID, name, player count and an open or closed door.
 */
package app.chess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.ui.BaseGameActivity;
import app.game.ui.LobbyActivity;
import app.resources.DrawableResources;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;

import java.util.ArrayList;

public class RoomAdapter extends BaseAdapter {
    private ArrayList<Room> m_children = new ArrayList<>();
    private ArrayList<Room> m_shown = new ArrayList<>();
    private Context context;

    public RoomAdapter( Context context ) {
        this.context = context;
    }
    /**
     * Duplicates by roomID are ignored without updating the stored room, and a refresh is posted
     * either way.
     */
    public synchronized void AddRoom( Room room, BaseGameActivity activity ){
        boolean found = false;
        for( int i=0; i<m_children.size(); i++ ) {
            if (room.roomID == m_children.get(i).roomID) {
                found = true;
            }
        }
        if( !found )
            m_children.add( room );
        notifyDatasetChangedIf2PActivity( activity );
    }
    /**
     * Empties the live list; rows stay on screen until the posted refresh copies the empty list.
     */
    public synchronized void Clear( BaseGameActivity activity ){
        m_children.clear();
        notifyDatasetChangedIf2PActivity( activity );
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }
    @Override
    public int getCount() {
        // Counts the snapshot, not the live list, so the count agrees with getItem between
        // refreshes.
        return m_shown.size();
    }
    @Override
    public Object getItem(int position) {
        return m_shown.get(position);
    }
    /**
     * The list view reads m_shown, a copy of the list that is taken on the UI thread with each
     * notification, so changes made by other threads reach it only together with their refresh.
     */
    @Override
    public void notifyDataSetChanged() {
        synchronized (this) {
            m_shown = new ArrayList<>(m_children);
        }
        super.notifyDataSetChanged();
    }
    public synchronized void RemoveRoom( int roomID, BaseGameActivity activity ){
        for( int i=0; i<m_children.size(); i++ ) {
            if (roomID == m_children.get(i).roomID) {
                m_children.remove( i );
                notifyDatasetChangedIf2PActivity( activity );
                return;
            }
        }
    }
    /**
     * Merges by roomID: known rooms are updated in place through Room.set, and new ones are
     * appended via AddRoom, which re-enters the same lock. Rooms missing from the input are kept.
     * Each room added here triggers its own refresh besides the final one.
     */
    public synchronized void UpdateRooms( ArrayList<Room> rooms, BaseGameActivity activity ) {
        for (Room newRoom : rooms) {
            boolean found = false;
            for (Room oldRoom : m_children) {
                if (oldRoom.roomID == newRoom.roomID) {
                    oldRoom.set(newRoom);
                    found = true;
                    break;
                }
            }
            if (!found) {
                AddRoom(newRoom, activity);
            }
        }
        notifyDatasetChangedIf2PActivity( activity );
    }
    public synchronized void SetRooms(  ArrayList<Room> rooms, BaseGameActivity activity ){
        m_children.clear();
        // ArrayList.clone is shallow, so the stored Room objects are the caller's instances, and
        // later in-place updates change them too.
        m_children = (ArrayList<Room>)rooms.clone();
        notifyDatasetChangedIf2PActivity( activity );
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Room room = (Room) getItem(position);
        room.getText();
        View view = convertView;
        if (view == null) {
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(LayoutIds.row_room, null);
        }

        TextView tvRoomID = view.findViewById(ViewIds.tvRoomID);
        tvRoomID.setText(context.getString(StringResources.roomID, room.roomID));

        TextView tvRoomName = view.findViewById(ViewIds.tvRoomName);
        tvRoomName.setText( room.roomName );

        TextView tvRoomNumUsers = view.findViewById(ViewIds.tvRoomNumUsers);
        tvRoomNumUsers.setText( context.getString(StringResources.numPlayers, room.numUsers ));

        // A full room shows a closed door, and any other room an open one.
        ImageView iconDoor = view.findViewById(ViewIds.tvRoomIsFull);
        if (room.full) {
            iconDoor.setImageResource(DrawableResources.door_closed);
        }else {
            iconDoor.setImageResource( DrawableResources.door_open );
        }
        return view;
    }

    /**
     * Without a LobbyActivity no refresh is posted, so m_shown keeps the old snapshot until some
     * later notification.
     */
    public void notifyDatasetChangedIf2PActivity( final BaseGameActivity activity ){
        if (activity instanceof LobbyActivity) {
            LobbyActivity lobbyActivity = (LobbyActivity) activity;
            lobbyActivity.runOnUiThread( new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            } );
        }
    }

}
