/*
 * Plain data record for a server room: its ID, name, user count, full flag and network endpoint,
 * all overwritten together through set.
 */
package app.chess;

public class Room {

    public int roomID;
    public String address;
    public String roomName;
    public boolean full;
    public int port = 0;
    public int numUsers;

    public Room( int roomID, String roomName, int numUsers, boolean full, String address, int port ){
        this.set( roomID, roomName, numUsers, full, address, port );
    }

    public String getText(){
        return String.valueOf(this.roomName );
    }

    /**
     * Copies every field from another room in place; a null argument leaves this room unchanged.
     */
    public void set( Room room ){
        if( room != null )
            set( room.roomID, room.roomName, room.numUsers, room.full, room.address, room.port);
    }

    public void set( int roomID, String roomName, int numUsers, boolean full, String address, int port ){
        this.roomID = roomID;
        this.roomName = roomName;
        this.numUsers = numUsers;
        this.full = full;
        this.address = address;
        this.port = port;
    }
}
