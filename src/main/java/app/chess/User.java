/*
 * Describes a player who is either backed by a signed-in FirebaseUser or built from plain fields.
 * While a FirebaseUser is attached, getText, getUID, getEmail and getNickName read from it, and
 * the stored fields serve only as fallbacks. Ratings are kept per ClockType in eloInfos.
 */
package app.chess;

import com.google.firebase.auth.FirebaseUser;

import java.util.Hashtable;
import java.util.Map;

public class User {
    // User Data
    private String nickName;
    private String email;
    public String UID = "";
    public int avatarIndex;
    public Room room;
    public static class EloInfo{
        public EloInfo(ClockType clockType, int elo, int numGames ) {
            this.timeClass = clockType;
            this.elo = elo;
            this.numGames = numGames;
        }
        public ClockType timeClass;
        public int elo;
        public int numGames;
    }
    /**
     * Holds one rating record per clock category; as a Hashtable it accepts no null keys or
     * values.
     */
    public Map<ClockType, EloInfo> eloInfos = new Hashtable<ClockType, User.EloInfo>();

    // Firebasedependent User object
    private FirebaseUser user = null;

    /**
     * The argument must be non-null. The UID field is reset to empty after setFirebaseUser fills
     * it, but getUID still answers from the attached FirebaseUser.
     */
    public User(FirebaseUser user) {
        this.setFirebaseUser( user );
        this.user = user;
        this.UID = "";
        this.nickName = user.getDisplayName();
        this.email = user.getEmail();
        this.room = null;
    }
    /**
     * Detaches the FirebaseUser and blanks the text fields; avatarIndex and the ratings are kept.
     */
    public void clear() {
        this.user = null;
        this.UID = "";
        this.nickName = "";
        this.email = "";
        this.room = null;
    }
    public User(String UID, String nickName, String email, int avatarIndex, int balance) {
        this.user = null;
        this.UID = UID;
        this.nickName = nickName;
        this.email = email;
        this.room = null;
        this.avatarIndex = avatarIndex;
    }
    public User(String UID, String nickName, int avatarIndex) {
        this(UID, nickName, "", avatarIndex, -1);
    }
    public User() {
        this("", "", 0);
    }
    public String getText(){
        // String.valueOf turns a missing display name into the text null.
        if( user != null)
            return String.valueOf(user.getDisplayName());
        return this.nickName;
    }

    public FirebaseUser getFirebaseUser(){
        return user;
    }
    public void setFirebaseUser( FirebaseUser user ){
        this.user = user;
        this.UID = user.getUid();
        this.email = user.getEmail();
        this.nickName = user.getDisplayName();
    }

    public String getUID() {
        if( user != null )
            return user.getUid();
        return UID;
    }

    public String getEmail() {
        if( user != null )
            return user.getEmail();
        return email;
    }

    public void setEmail( String email ) {
        this.email = email;
    }

    public String getNickName() {
        if( user != null )
            return user.getDisplayName();
        return nickName;
    }

    public void setNickName( String nickName ) {
        this.nickName = nickName;
    }

    /**
     * When info carries a FirebaseUser, only the identity fields are taken from it, and the avatar
     * and ratings stay unchanged. Otherwise the ratings map is shared by reference, not copied.
     */
    public void setInfo(User info) {
        if( info.getFirebaseUser() != null )
            setFirebaseUser( info.getFirebaseUser() );
        else {
            this.UID = info.getUID();
            this.email = info.getEmail();
            this.nickName = info.getNickName();
            this.avatarIndex = info.avatarIndex;
            this.eloInfos = info.eloInfos;
        }
    }

}
