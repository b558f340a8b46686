/*
 * An abstract activity runs an online game lobby. It signs the user in through FirebaseUI Auth and
 * drives one process-wide OnlineConnectionManager kept in a static field. It fills three list
 * views (rooms, users, open matches) with adapters taken from that manager the first time each is
 * needed. Subclasses supply every layout and view ID through the abstract res* methods. Row taps
 * open a room, a user-details dialog or a match-details dialog, and UI updates that may come from
 * any thread go through runOnUiThread to the static helpers at the end. onResume connects or
 * starts sign-in, and the back key leaves the current room before it ever tears the manager down.
 */
package app.game.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chess.AvatarGridAdapter;
import app.chess.AvatarItem;
import app.chess.ClockType;
import app.chess.Match;
import app.chess.MatchAdapter;
import app.chess.OnlineConnectionManager;
import app.chess.Room;
import app.chess.RoomAdapter;
import app.chess.User;
import app.chess.UserAdapter;

import app.resources.ArrayResources;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;

import app.text.InputFilters;

import dorvebex.games.turnBasedGames.gui.GameMode;

//===================================================
public abstract class LobbyActivity extends BaseGameActivity
{

//===================================================
// CONSTANTS
private static final int RC_SIGN_IN = 30123;

//===================================================
// Static data members
public static OnlineConnectionManager s_OLConnectionManager = null;

public static boolean s_bTraceLog = false;
/**
 * Replaced with this instance in onCreate; as a weak reference it does not keep a destroyed
 * activity alive.
 */
public static WeakReference<LobbyActivity> s_ActivityRef = new WeakReference<>(null);

//===================================================
// Protected data members
public Dialog m_createGameDialog;
/**
 * Set in onCreate from the subclass's ID and read directly by getMatchesAdapter, so the layout
 * must contain this list before any adapter getter runs.
 */
private ListView m_lvOpenMatches;
/**
 * Read directly by getUsersAdapter, so the layout must provide resUsersListView.
 */
private ListView m_lvUsers;
/**
 * Read directly by getRoomsAdapter and through it by connectWithCurrentUser and onResume, so the
 * layout must provide resRoomsListView.
 */
private ListView m_lvRooms;

/**
 * Non-null only while the user-details dialog exists. UpdateAvatar uses it to refresh the avatar
 * shown in the dialog, and the dialog's cancel listener sets it back to null.
 */
public AlertDialog m_dialogUserInfo = null;
/**
 * Holds the match-details dialog so its delete button can cancel it. The cancel listener resets it
 * to null, and each new details dialog replaces it.
 */
public AlertDialog m_dialogMatchInfo = null;     // match details

/**
 * Set by the first back-key down event and cleared on key up, so onKeyUp only acts on a press
 * whose down event this activity received.
 */
public boolean m_bBackKeyPressed =  false;

//===================================================
public void CannotCreateTooManyOpenMatchesDialog()
{
        // Posted to the UI thread because the limit dialog is built here, while the caller may be
        // on another thread.
        runOnUiThread(() -> showTooManyOpenMatchesDialog(this));
}

//===================================================
public void ChangeAvatar(View view)
{
        // Every avatar in the typed array is decoded in order, so grid position i matches array
        // index i, the value UpdateAvatar stores.
        ArrayList<AvatarItem> avatars = new ArrayList<>();
        TypedArray avatarIDs = getResources().obtainTypedArray(ArrayResources.avatar_ids);
        for (int i = 0; i < avatarIDs.length(); i++)
        {
                // If entry i is not a resource, getResourceId falls back to 0.
                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), avatarIDs.getResourceId(i, 0));
                avatars.add(new AvatarItem(bitmap));
        }
        // A TypedArray must be recycled once read; nothing later needs it, because the bitmaps are
        // already decoded.
        avatarIDs.recycle();


        AlertDialog.Builder builder = null;

        // The content root serves only as the parent for layout parameters; attachToRoot false
        // keeps the grid out of the activity's own view tree.
        ViewGroup vg = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(LayoutIds.avatars_grid, vg, false);
        builder = new AlertDialog.Builder(this);
        builder.setTitle(StringResources.selectAvatar);
        builder.setView(dialogView);

        // The dialog is created before the listener below so the anonymous listener can capture it
        // and dismiss it after a pick.
        AlertDialog dialog = builder.create();


        GridView avatarGrid = dialogView.findViewById(ViewIds.gridView);
        AvatarGridAdapter avatarGridAdapter = new AvatarGridAdapter(this, LayoutIds.avatar_grid_item, avatars);
        avatarGrid.setAdapter(avatarGridAdapter);



        avatarGrid.setOnItemClickListener
        (
                new AdapterView.OnItemClickListener()
                {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                        {
                                // The tapped grid position is used directly as the avatar index,
                                // which works because the grid was filled in array order.
                                UpdateAvatar(position);
                                dialog.dismiss();
                        }
                }

        );
        dialog.show();
}

//===================================================
public void CreateDialogMatchDetails(Match match)
{
        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup vg = findViewById(ViewIds.match_details_root);
        // With a null root the inflated layout itself is returned; if the activity has a view with
        // this ID, inflate attaches the layout to it and returns that view instead.
        View dialogView = inflater.inflate(LayoutIds.match_details,vg);

        TextView t = dialogView.findViewById(ViewIds.tvMatchID);
        t.setText( getString(StringResources.matchID, match.matchID) );

        t = dialogView.findViewById(ViewIds.tvMatchTime);
        if(t != null)
        {
                // A time of zero or less hides the time row completely. A match created without a
                // time field has a time of 0.
                if(match.timeXMatch > 0)
                {
                        t.setVisibility(View.VISIBLE);
                        t.setText( match.getTimeDescription() );
                }
                else
                {
                        t.setVisibility(View.GONE);
                }
        }

        ImageView ivi = dialogView.findViewById(ViewIds.ivMatchIcon);
        if(ivi != null)
        {
                // A clock type with an icon ID of zero or less gets an INVISIBLE icon, which keeps
                // its space in the layout.
                if(match.getClockType().drawableIconRes >0)
                {
                        ivi.setImageResource( match.getClockType().drawableIconRes);
                }
                else
                {
                        ivi.setVisibility(View.INVISIBLE);
                }
        }

        TypedArray avatars = null;
        // True only when the layout has a delete button. The first empty seat sets the button's
        // state and clears this flag, so a second empty seat leaves the button as it is.
        boolean bSetDeleteOnceOnly = dialogView.findViewById(ViewIds.btnDeleteMatch)!=null;
        try
        {
                // Loaded inside try so the finally block recycles it even if a view lookup or
                // player field throws.
                avatars = this.getResources().obtainTypedArray(ArrayResources.avatar_ids);

                Button[] buttons = {dialogView.findViewById(ViewIds.buttonJoinAsPlayer1), dialogView.findViewById(ViewIds.buttonJoinAsPlayer2)};
                Button btnDeleteMatch = dialogView.findViewById(ViewIds.btnDeleteMatch);

                LinearLayout[] pLayout = {dialogView.findViewById(ViewIds.layoutPlayer1Info), dialogView.findViewById(ViewIds.layoutPlayer2Info)};
                TextView[] pText = {dialogView.findViewById(ViewIds.tvPlayer1), dialogView.findViewById(ViewIds.tvPlayer2)};
                TextView[] pElo = {dialogView.findViewById(ViewIds.tvPlayer1Elo), dialogView.findViewById(ViewIds.tvPlayer2Elo)};
                ImageView[] pAvatar = {dialogView.findViewById(ViewIds.ivPlayer1Avatar), dialogView.findViewById(ViewIds.ivPlayer2Avatar)};

                // There are exactly two seats, so match.users must hold at least two entries; a
                // null entry marks an empty seat.
                for (int p = 0; p < 2; p++)
                {
                        User player = match.users.get(p);
                        // Three cases. A filled seat shows its player. An empty seat with
                        // myUserIdx of -1 shows a join button. An empty seat with any other
                        // myUserIdx shows the free-seat text and enables delete. Example:
                        // myUserIdx 0, seat 0 filled, seat 1 null → seat 0 shows the player and
                        // seat 1 shows the free-seat text with the delete button.
                        if (player != null)
                        {
                                buttons[p].setVisibility(View.GONE);
                                pLayout[p].setVisibility(View.VISIBLE);
                                pText[p].setText(player.getText());

                                // The rating is looked up for this match's clock type only, so a
                                // player with no rating for that type gets a blank Elo label.
                                User.EloInfo eloInfo = player.eloInfos.get(match.getClockType());
                                if (eloInfo == null)
                                {
                                        pElo[p].setText("");
                                }
                                else
                                {
                                        String eloText = getString(StringResources.eloScore, eloInfo.elo);
                                        pElo[p].setText(eloText);
                                }

                                // player.avatarIndex indexes the same avatar array that the avatar
                                // picker fills.
                                int resId = avatars.getResourceId(player.avatarIndex, 0);
                                pAvatar[p].setImageResource(resId);
                                pAvatar[p].setVisibility(View.VISIBLE);
                        }
                        else if (match.myUserIdx == -1)
                        {
                                // When a join button is offered, the delete button is hidden.
                                if(bSetDeleteOnceOnly)
                                {
                                        bSetDeleteOnceOnly = false;
                                        btnDeleteMatch.setVisibility(View.GONE);
                                }

                                pLayout[p].setVisibility(View.GONE);
                                buttons[p].setVisibility(View.VISIBLE);
                                buttons[p].setOnClickListener(new View.OnClickListener()
                                {
                                        @Override
                                        public void onClick(View v)
                                        {
                                                // Both seat buttons send the same request: only the
                                                // match ID goes to joinOpenMatch, not the seat index
                                                // p.
                                                joinOpenMatch(match);
                                        }
                                });
                        }
                        else
                        {
                                if(bSetDeleteOnceOnly)
                                {
                                        bSetDeleteOnceOnly = false;
                                        btnDeleteMatch.setVisibility(View.VISIBLE);
                                        btnDeleteMatch.setOnClickListener
                                        (
                                                (view)->
                                                {
                                                        // The removal request goes out first, then
                                                        // cancelling the dialog fires its cancel listener,
                                                        // which clears m_dialogMatchInfo.
                                                        removeOpenMatchRemotely(match.matchID);
                                                        if (m_dialogMatchInfo != null) m_dialogMatchInfo.cancel();
                                                }
                                        );
                                }

                                buttons[p].setVisibility(View.GONE);
                                pLayout[p].setVisibility(View.VISIBLE);
                                pAvatar[p].setVisibility(View.INVISIBLE);
                                // Passing a resource ID makes setText load that string resource.
                                pText[p].setText(StringResources.freeSit);
                                pElo[p].setText("");
                        }
                }
        }
        finally
        {
                if (avatars != null) avatars.recycle();
        }

        AlertDialog.Builder builder = null;

        builder = new AlertDialog.Builder(this);
        builder.setTitle(StringResources.matchDetails);
        builder.setView(dialogView);
        builder.setOnCancelListener
        (
                new DialogInterface.OnCancelListener()
                {
                        @Override
                        public void onCancel(DialogInterface dialog)
                        {
                                // Clearing the field here means a later delete click or new
                                // details dialog never works on this closed dialog.
                                m_dialogMatchInfo = null;
                        }
                }
        );
        m_dialogMatchInfo = builder.create();

        m_dialogMatchInfo.show();
}

//===================================================
public void Logout(View view)
{

        // One listener handles both buttons. Only the positive button signs out, but either button
        // closes this prompt and the user-details dialog.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener()
        {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                        if (which == DialogInterface.BUTTON_POSITIVE)
                        {
                                disconnectAndForgetAccount();
                        }

                        dialog.cancel();
                        if (m_dialogUserInfo != null)
                        {
                                m_dialogUserInfo.isShowing();
                                {
                                        // Cancelling fires the user dialog's own cancel listener,
                                        // which may push user info; the field is then reset so
                                        // UpdateAvatar stops targeting that dialog.
                                        m_dialogUserInfo.cancel();
                                        m_dialogUserInfo = null;
                                }
                        }
                }
        };

        new AlertDialog.Builder(this).setTitle(StringResources.logout)
                .setMessage(StringResources.confirm_logout)
                .setPositiveButton(StringResources.yes, onClickListener)
                .setNegativeButton(StringResources.no, onClickListener).show();
}

//===================================================
public void OpenUserDetails(View view)
{
        OpenUserDetails(view, null);
}

//===================================================
public void SetMyUsername(String username)
{
        // The name is stored first; only the label update is posted, so this can be called from
        // any thread.
        common().preferences(this).setUsername(username);
        runOnUiThread(()-> ((TextView) findViewById(resNickname())).setText(getString(StringResources.nicknameID, username)));
}

//===================================================
public void UpdateAvatar()
{
        // Reapplies the stored avatar index, which also sets it on the manager's user and calls
        // updateUserInfo.
        UpdateAvatar(common().preferences(this).getAvatarIndex());
}

//===================================================
public boolean connectWithCurrentUser()
{
        boolean wasConnected = false;
        // Returns false when no one is signed in, which tells onResume to launch the sign-in flow.
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if(currentUser != null)
        {
                // After connecting, all three adapters are told to redraw so the lists match the
                // manager's new state.
                getConnectionManager().connect(currentUser);
                getRoomsAdapter().notifyDataSetChanged();
                getUsersAdapter().notifyDataSetChanged();
                getMatchesAdapter().notifyDataSetChanged();
                wasConnected = true;
        }
        return wasConnected;
};

//===================================================
public void createOpenMatchDialog(View view)
{
        // Example: with a limit of 3 and 3 owned matches already listed, the limit dialog opens
        // and no create dialog is built.
        if(getMatchesAdapter().CountOwnedMatches() >= getConnectionManager().m_maxOpenMatchesXUser)
        {
                CannotCreateTooManyOpenMatchesDialog();
        }
        else
        {
                // The return value is not used; the call refreshes the nickname label and replaces
                // a missing or too-short name.
                getMyUsername();

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(StringResources.create_game);

                // Inflated with a null parent, since the dialog supplies the container once
                // setView is called.
                View dialogView = LayoutInflater.from(this).inflate(resDialogCreateOpenMatch(), null);
                RadioButton startYouRadio = dialogView.findViewById(resStartYouRadio());
                RadioButton startOppRadio = dialogView.findViewById(resStartOppRadio());

                startYouRadio.setClickable(true);
                startOppRadio.setClickable(true);

                EditText timeXMatchET = dialogView.findViewById(resTimeXMatchET());
                if(timeXMatchET != null)
                {
                        // Stored seconds are shown as whole minutes, rounded up: 90 s gives 1.5
                        // and then 2. The filter limits the field to 1 through 120.
                        int secs = common().preferences(this).getMatchTime();
                        timeXMatchET.setText(String.valueOf((int) Math.ceil(secs/60.0f)));
                        timeXMatchET.setFilters(new InputFilter[] { new InputFilters.NumberRangeFilter(1, 120)});
                }

                EditText timeIncrementET = dialogView.findViewById(resTimeIncrementET());
                if(timeIncrementET != null)
                {
                        // The increment is shown as stored, with no unit conversion, and the
                        // filter allows 0 through 600.
                        timeIncrementET.setText(String.valueOf(common().preferences(this).getTimeIncrement()));
                        timeIncrementET.setFilters(new InputFilter[] { new InputFilters.NumberRangeFilter(0, 600)});

                }

                builder.setView(dialogView);

                builder.setPositiveButton
                (
                        StringResources.create_game,
                        new DialogInterface.OnClickListener()
                        {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                        // The radio buttons are locked once creation is confirmed.
                                        startYouRadio.setClickable(false);
                                        startOppRadio.setClickable(false);

                                        // Only the opponent radio is read: 1 when it is checked,
                                        // otherwise 0, so any other checked option counts as 0.
                                        int iFirstToMove = 0;
                                        if(startOppRadio.isChecked()) iFirstToMove = 1;

                                        // If the layout has no time field, both values stay 0 and
                                        // the stored preferences are not touched.
                                        int timeXMatch = 0;
                                        int timeIncrement = 0;
                                        if(timeXMatchET != null)
                                        {
                                                // Minutes are turned back into seconds, so 2 becomes
                                                // 120. A stored 90 s comes back as 120 s after this
                                                // dialog. An emptied field keeps its stored value.
                                                timeXMatch = timeXMatchET.length() > 0 ? Integer.valueOf(timeXMatchET.getText().toString()) *60
                                                        : common().preferences(LobbyActivity.this).getMatchTime();
                                                common().preferences(LobbyActivity.this).setMatchTime(timeXMatch);
                                                if(timeIncrementET != null)
                                                {
                                                        // The increment field is read only when the time
                                                        // field exists; an empty increment field keeps the
                                                        // stored value.
                                                        timeIncrement = timeIncrementET.length() > 0 ? Integer.valueOf(timeIncrementET.getText().toString())
                                                                : common().preferences(LobbyActivity.this).getTimeIncrement();
                                                        common().preferences(LobbyActivity.this).setTimeIncrement(timeIncrement);
                                                }
                                        }
                                        // The request is sent for both the timed and the untimed
                                        // case; the result reaches the lobby through the manager.
                                        getConnectionManager().createNewOpenMatch(iFirstToMove, timeXMatch, timeIncrement);
                                }
                        }
                );


                // Kept in a field so other code can reach the open create dialog.
                m_createGameDialog = builder.create();
                m_createGameDialog.show();
        }
}

//===================================================
// Launches the sign-in dialog
public void createSignInIntent()
{
        // Two providers, built from the AuthUI IdpConfig builders c_2 and d_2 as named, are
        // offered on the sign-in screen.
        List<AuthUI.IdpConfig> providers = Arrays.asList
        (
                new AuthUI.IdpConfig.c_2().build(),
                new AuthUI.IdpConfig.d_2().build()
        );

        // Create and launch sign-in intent
        startActivityForResult
        (
                AuthUI.getInstance().createSignInIntentBuilder()
                        .setAvailableProviders(providers)
                        .build(),
                RC_SIGN_IN
        );

}

//===================================================
// Remove any open match
// disconnect, signout
public void disconnectAndForgetAccount()
{
        // Steps run in order: leave the room, clear the stored account name, remove this user's
        // open matches, and only then disconnect if a connection is still up.
        getConnectionManager().leaveRoom();

        common().preferences(this).setAccountName(null);

        getConnectionManager().removeOpenMatches();
        if(getConnectionManager().isConnected()) getConnectionManager().disconnect(true);

        // Sign-out is asynchronous; its completion listener opens the sign-in screen again.
        signOut();

        // The connecting-state dialog is shown while sign-out and the new sign-in are in progress.
        getConnectionManager().connectionDialog(OnlineConnectionManager.ConnectionState.connecting);
}


//===================================================
public void enterRoom(Room room)
{
        // Only the room ID is sent; refreshCurrentRoom shows the result once the manager sets the
        // user's room.
        getConnectionManager().enterRoom(room.roomID);
}

//===================================================
public OnlineConnectionManager getConnectionManager()
{
        // Each call reattaches this activity to the shared manager, creating the manager first if
        // none exists.
        return getConnectionManager(true);
}

//===================================================
public MatchAdapter getMatchesAdapter()
{
        // The first call binds the manager's adapter to the list; later calls return that adapter,
        // so the list and the manager share one data set.
        if(m_lvOpenMatches.getAdapter() == null)
        {
                m_lvOpenMatches.setAdapter(getConnectionManager().getMatchesAdapter());
        }
        return (MatchAdapter) m_lvOpenMatches.getAdapter();
}

//===================================================
public int ruleVariant() {return 0;}

//===================================================
public String getMyUsername()
{
        String username = common().preferences(this).getUsername();
        // A null name or one shorter than 4 characters is replaced with a generated one.
        if(username ==  null || username.length() < 4)   // should be at least 4 letters long
        {
                username = common().preferences(this).generateRandomUsername();
        }

        ((TextView) findViewById(resNickname())).setText(getString(StringResources.nicknameID, username));

        return username;
}

//===================================================
public RoomAdapter getRoomsAdapter()
{
        // The rooms adapter is bound once, the same way as the matches adapter.
        if (m_lvRooms.getAdapter() == null)
        {
                m_lvRooms.setAdapter(getConnectionManager().getRoomsAdapter());
        }

        return (RoomAdapter) m_lvRooms.getAdapter();
}

//===================================================
public UserAdapter getUsersAdapter()
{
        // The users adapter is bound once, the same way as the matches adapter.
        if (m_lvUsers.getAdapter() == null)
        {
                m_lvUsers.setAdapter(getConnectionManager().getUsersAdapter());
        }

        return (UserAdapter) m_lvUsers.getAdapter();
}

//===================================================
public void joinOpenMatch(Match match)
{
        // Only the match ID is passed; the manager decides the seat.
        getConnectionManager().joinOpenMatch(match.matchID);
}

//===================================================
// Results from the sign-in dialog
@Override
public void onActivityResult(int requestCode, int resultCode, Intent data)
{
        super.onActivityResult(requestCode, resultCode, data);

        // Only sign-in results are handled here; other request codes go to super alone.
        if (requestCode == RC_SIGN_IN)
        {
                IdpResponse response = IdpResponse.fromResultIntent(data);

                // Successfully signed in
                if (resultCode == RESULT_OK)
                {
                        // RESULT_OK connects with the signed-in user; any other result, including
                        // backing out of sign-in, finishes the lobby.
                        connectWithCurrentUser();
                }
                else
                {
                        // login cancelled?
                        finish();
                }
        }
}

//===================================================
@Override
public void onCreate(Bundle savedInstanceState, int nLayoutRes, AppCommon pAppCommon)
{
        // This is BaseGameActivity's three-argument onCreate, which takes the layout and shared
        // app object, not the framework's one-argument form.
        super.onCreate(savedInstanceState, nLayoutRes, pAppCommon);

        s_ActivityRef = new WeakReference<>(this);

        // Each list gets its click listener only if the subclass layout contains it.
        m_lvOpenMatches = findViewById(resOpenMatchesListView());
        if (m_lvOpenMatches != null)
        {
                m_lvOpenMatches.setOnItemClickListener(openMatchClickListener);
        }

        m_lvUsers = findViewById(resUsersListView());
        if (m_lvUsers != null)
        {
                m_lvUsers.setOnItemClickListener(usersClickListener);
        }

        m_lvRooms = findViewById(resRoomsListView());
        if (m_lvRooms != null)
        {
                m_lvRooms.setOnItemClickListener(roomsClickListener);
        }

        // Applies the stored avatar index. This creates the shared manager if needed and calls
        // updateUserInfo on it even before any connection exists.
        UpdateAvatar();
}

//===================================================
@Override
public void onDestroy()
{
        super.onDestroy();
}

//===================================================
@Override
public boolean onKeyDown(int keyCode, KeyEvent event)
{

        switch(keyCode)
        {
                case KeyEvent.KEYCODE_BACK:
                {
                        // Only the first down event is consumed and flagged; repeats from a held
                        // key go to super.
                        if(event.getRepeatCount() == 0)
                        {
                                m_bBackKeyPressed = true;
                                return true;
                        }
                }
                break;
        }
        return super.onKeyDown(keyCode,event);
}

//===================================================
@Override
public boolean onKeyUp(int keyCode, KeyEvent event)
{
        switch(keyCode)
        {
                case KeyEvent.KEYCODE_BACK:
                {
                        // Acts only when the matching down event was seen, so a key-up left over
                        // from another screen does nothing.
                        if(m_bBackKeyPressed)
                        {
                                m_bBackKeyPressed = false;
                                try
                                {
                                        if(s_OLConnectionManager != null)
                                        {
                                                // Inside a room, back leaves the room, clears the
                                                // user's room, redraws the lobby and keeps the
                                                // activity open.
                                                if (s_OLConnectionManager.GetUser().room != null)           // a room is open: leave it instead of closing the activity
                                                {
                                                        s_OLConnectionManager.leaveRoom();
                                                        s_OLConnectionManager.GetUser().room = null;
                                                        updateCurrentRoom();
                                                        return super.onKeyUp(keyCode, event);
                                                }
                                                else
                                                {
                                                        // The static field is cleared before destroy, so a
                                                        // later getConnectionManager call builds a new
                                                        // manager.
                                                        OnlineConnectionManager manager = s_OLConnectionManager;
                                                        s_OLConnectionManager = null;
                                                        manager.destroy();
                                                }
                                        }
                                }
                                catch(Exception e)
                                {
                                }
                                // Any exception from leaving or destroying is ignored; outside a
                                // room the activity finishes anyway.
                                finish();
                        }
                }
                break;

        }

        return super.onKeyUp(keyCode,event);
}


//===================================================
@Override
public void onPause()
{
        super.onPause();
}

//===================================================
@Override
public void onResume()
{
        super.onResume();

        // When not connected, the connecting dialog is shown and the signed-in user is tried
        // first; only when no one is signed in is the sign-in screen launched.
        if (!getConnectionManager().isConnected())
        {
                getConnectionManager().connectionDialog(OnlineConnectionManager.ConnectionState.connecting);
                if (!connectWithCurrentUser())
                {
                        createSignInIntent();
                }
        }

        // The room layout and nickname label are refreshed on every resume, connected or not.
        updateCurrentRoom();
        getMyUsername();              // if no nick (randomUserName) update nick


        getRoomsAdapter().notifyDataSetChanged();
        getUsersAdapter().notifyDataSetChanged();
        getMatchesAdapter().notifyDataSetChanged();
}

//===================================================
@Override
public void onStart()
{
        super.onStart();
}

//===================================================
@Override
public void onStop()
{
        // Passing false keeps the stopping activity from reattaching itself while the connection
        // dialog is set to the none state.
        getConnectionManager(false).connectionDialog(OnlineConnectionManager.ConnectionState.none);
        super.onStop();
}

//===================================================
public void removeLoadingRoomsProgress()
{
        // Posted because the progress bar may only be changed on the UI thread.
        runOnUiThread(() -> hideLoadingRoomsProgress(this));
}

//===================================================
public void removeOpenMatchRemotely(int matchID)
{
        // The true flag is passed through to the manager's removeOpenMatch together with the match
        // ID.
        getConnectionManager().removeOpenMatch(matchID, true);

}

//===================================================
public void runMatch(Match match)
{
        Bundle extras = new Bundle();
        // These extra keys are what the game activity reads; the mode is sent as the enum ordinal.
        extras.putInt("eGameMode", GameMode.online.ordinal());
        // bHumanBegin is true only when the viewer sits at seat 0, and randomBegin is always false
        // for online play.
        extras.putBoolean("bHumanBegin", match.myUserIdx ==0);
        extras.putBoolean("randomBegin", false);
        // Both seats must be filled, because each entry's nickname is read directly.
        extras.putString("sNamePlayer1", match.users.get(0).getNickName());
        extras.putString("sNamePlayer2", match.users.get(1).getNickName());
        // StartClocks gets the match time as stored, which the create dialog saves in seconds.
        extras.putInt("StartClocks", match.timeXMatch);
        // The moves already played are passed as PreMoves so the game can rebuild the position.
        extras.putStringArrayList("PreMoves",match.moves);

        // start the game activity with the proper parameter creating a new one
        Intent intent = new Intent(this, common().m_ActivityGame);
        intent.putExtras(extras);
        startActivity(intent);

}

//===================================================
public void signOut()
{
        AuthUI.getInstance()
                .signOut(this)
                .addOnCompleteListener
                (
                        new OnCompleteListener<Void>()
                        {
                                @Override
                                public void onComplete(Task<Void> task)
                                {
                                        // Runs whether sign-out succeeded or failed, so the
                                        // sign-in screen always comes back.
                                        createSignInIntent();
                                }
                        }
                );
}

//===================================================
// refreshes the current room display
public void updateCurrentRoom()
{
        // Posted so the manager can request a redraw from any thread.
        runOnUiThread(() -> refreshCurrentRoom(this));
}

//===================================================
public void updateMyUser(User user)
{
        // A null user skips the avatar and name update, but the block below still runs and hides
        // every Elo row.
        if(user!=null)
        {
                UpdateAvatar(user.avatarIndex);
                SetMyUsername(user.getNickName());
        }

        runOnUiThread
        (
                ()->
                                {
                                        TextView nickTV = findViewById(resAccountID());		// account name with mail
                                        // The account label shows the user's email only when both
                                        // the view and the user exist.
                                        if (nickTV != null && user != null)
                                        {
                                                nickTV.setText(getString(StringResources.accountID, user.getEmail()));
                                        }

                                        // There is one Elo row per known clock type, shown only
                                        // when the user has a rating of that type.
                                        for (ClockType ct : ClockType.getClockTypes().values())
                                        {

                                                LinearLayout eloLayout = findViewById(ct.eloLayoutRes);
                                                if (eloLayout != null)
                                                {
                                                        User.EloInfo eloInfo = (user == null)? null : user.eloInfos.get(ct);
                                                        if (eloInfo == null)
                                                        {
                                                                eloLayout.setVisibility(View.GONE);
                                                        }
                                                        else
                                                        {
                                                                eloLayout.setVisibility(View.VISIBLE);
                                                                TextView eloTxt = findViewById(ct.eloTxtRes);
                                                                if (eloTxt != null)
                                                                {
                                                                        String eloText = String.valueOf(eloInfo.elo);
                                                                        // Fewer than 20 games marks the rating as
                                                                        // provisional. Example: elo 1500 with 12 games shows
                                                                        // "1500(p)" at half opacity, while 1500 with 20
                                                                        // games shows "1500" at full opacity.
                                                                        if (eloInfo.numGames < 20)
                                                                        {
                                                                                eloText += "(p)";
                                                                                eloTxt.setAlpha(0.5f);
                                                                        }
                                                                        else
                                                                        {
                                                                                eloTxt.setAlpha(1.0f);
                                                                        }
                                                                        eloTxt.setText(eloText);
                                                                }
                                                        }
                                                }
                                        }

                                }
        );
}

    //===================================================
public void OpenUserDetails(View view, final User _user)
{
        // A null user means the user's own profile.
        User user = (_user == null)? getConnectionManager().GetUser(): _user;

        final User myUser = getConnectionManager().GetUser();
        // Compared by reference against the manager's own user object, so only the exact instance
        // the manager holds counts as the own profile.
        final boolean bOwnUser = (user == myUser);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(StringResources.userInfo);

        LayoutInflater inflater = LayoutInflater.from(this);
        ViewGroup vg = findViewById(ViewIds.user_details_root);
        // As in the match dialog, a null root makes inflate return the new layout.
        View dialogView = inflater.inflate(LayoutIds.user_details, vg);

        // avatar
        ImageButton iBtn = dialogView.findViewById(ViewIds.avatar);
        TypedArray avatarIDs = getResources().obtainTypedArray(ArrayResources.avatar_ids);
        // The avatar button is clickable only on the own profile, where the layout uses it to open
        // the avatar picker.
        int resId = avatarIDs.getResourceId(user.avatarIndex, 0);
        avatarIDs.recycle();
        iBtn.setImageResource(resId);
        iBtn.setClickable(bOwnUser);

        // nickname
        TextView nicknameID = dialogView.findViewById(ViewIds.nicknameID);
        String nickname = user.getNickName();
        if (nicknameID != null)
        {
                nicknameID.setText(getString(StringResources.nicknameID, nickname));
        }

        // account
        TextView accountID = dialogView.findViewById(ViewIds.accountID);
        if (accountID != null)
        {
                // The email is shown only on the own profile and hidden for other users.
                if (bOwnUser)
                {
                        accountID.setVisibility(View.VISIBLE);
                        accountID.setText(user.getEmail());
                }
                else
                {
                        accountID.setVisibility(View.GONE);
                }
        }

        // elo
        for (ClockType ct : ClockType.getClockTypes().values())
        {

                // Clock types with no matching text view in this layout are skipped.
                TextView eloTxt = dialogView.findViewById(ct.eloTxtRes);
                if (eloTxt == null) continue;
                User.EloInfo eloInfo = user.eloInfos.get(ct);
                String eloID;
                if (eloInfo != null)
                {
                        eloID = getString(StringResources.eloScore, eloInfo.elo);
                        // Example: a rating with 12 games gets the provisional text, then two
                        // spaces, then the game count; a rating with 20 or more games has no
                        // provisional text.
                        if (eloInfo.numGames < 20)
                        {
                                eloID += getString(StringResources.provisional);
                        }
                        eloID += "  ";        // extra white space
                        eloID += getString(StringResources.numGames, eloInfo.numGames);
                }
                else
                {
                        eloID = getString(StringResources.notAvailable);
                }

                eloTxt.setText(eloID);
        }

        // logout
        LinearLayout lLayout = dialogView.findViewById(ViewIds.layoutLogout);
        // The logout row appears only on the own profile.
        if (lLayout != null) lLayout.setVisibility(bOwnUser ? View.VISIBLE : View.GONE);


        builder.setView(dialogView);

        {
                DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener()
                {
                        @Override
                        public void onCancel(DialogInterface dialog)
                        {
                                // Closing the own profile redraws the matches list and sends the
                                // user's info to the manager, which covers changes such as a new
                                // avatar made while it was open.
                                if (bOwnUser)
                                {
                                        getMatchesAdapter().notifyDataSetChanged();

                                        getConnectionManager().updateUserInfo();
                                }
                                m_dialogUserInfo = null;
                        }
                };
                builder.setOnCancelListener(onCancelListener);
        }

        // Stored so UpdateAvatar and Logout can reach the open dialog.
        m_dialogUserInfo = builder.create();

        m_dialogUserInfo.show();
}

//===================================================
public OnlineConnectionManager getConnectionManager(boolean bAttachActivity)
{
        // Delegates to the static overload, which holds the single shared instance.
        return LobbyActivity.getConnectionManager(this, bAttachActivity);
}

//===================================================
public static OnlineConnectionManager getConnectionManager(BaseGameActivity activity)
{
        // Always attaches the given activity.
        return getConnectionManager(activity, true);
}




//===================================================
public void UpdateAvatar(int idx)
{
        // The index is stored, set on the manager's user and sent with updateUserInfo before any
        // view changes; GetUser must therefore return a user.
        common().preferences(this).setAvatarIndex(idx);                  // store in preferences
        getConnectionManager().GetUser().avatarIndex = idx;
        getConnectionManager().updateUserInfo();

        TypedArray avatarIDs = getResources().obtainTypedArray(ArrayResources.avatar_ids);
        // The same array index picks the drawable; recycled at once because only the ID is needed.
        int resId = avatarIDs.getResourceId(idx, 0);
        avatarIDs.recycle();


        // Refreshes the open profile dialog's avatar too, so a pick made from that dialog shows
        // there at once.
        if (m_dialogUserInfo != null)
        {

                ImageButton b = m_dialogUserInfo.findViewById(ViewIds.avatar);
                if (b != null)
                {
                        b.setImageResource(resId);
                }
        }

        // The lobby's own avatar button is updated only if the subclass layout has it.
        ImageButton b = findViewById(resAvatar());
        if (b != null)
        {
                b.setImageResource(resId);
        }
}

//===================================================
private AdapterView.OnItemClickListener usersClickListener = new AdapterView.OnItemClickListener()
{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
                // The row is looked up through the adapter bound to the list, the same one that
                // drew it.
                User user = (User) getUsersAdapter().getItem(position);
                if (user != null)
                {
                        OpenUserDetails(view, user);
                }
        }
};

//===================================================
private AdapterView.OnItemClickListener openMatchClickListener = new AdapterView.OnItemClickListener()
{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {

                // Opens the details dialog for the tapped match, where the user can join or
                // delete.
                Match match = (Match) getMatchesAdapter().getItem(position);
                if (match != null)
                {
                        CreateDialogMatchDetails(match);
                }
        }
};

//===================================================
private AdapterView.OnItemClickListener roomsClickListener = new AdapterView.OnItemClickListener()
{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {

                // Tapping a room asks the manager to enter it.
                Room room = (Room) getRoomsAdapter().getItem(position);
                if (room != null)
                {
                        enterRoom(room);
                }
        }
};

//===================================================
// Section virtual: will be implemented by derived class
//===================================================

// Implemented in derived class
//===================================================
public abstract int resConnectingGroupLayout();
/**
 * Each res* method returns a resource ID from the subclass's layouts; views looked up with them
 * here may be absent, except those that are used without a null check.
 */
public abstract int resAvatar();
public abstract int resDialogCreateOpenMatch();
public abstract int resNickname();

public abstract  int resStartRandRadio();

public abstract int resStartOppRadio();

public abstract int resStartYouRadio();

public abstract int resAccountID();

public abstract int resUsersListView();

public abstract int resOpenMatchesListView();

public abstract int resDialogJoinOpenMatch();

public abstract int resRoomIDName();

public abstract int resLayoutRooms();

public abstract int resLayoutInsideRoom();

/**
 * If the create dialog layout lacks either field, the match is created with a time of 0.
 */
public abstract int resTimeXMatchET();
public abstract int resTimeIncrementET();

public abstract int resLoadingRooms();

public abstract  int resButtonCreateOnLineMatch();

public abstract int resRoomsListView();


//===================================================
public static OnlineConnectionManager getConnectionManager(BaseGameActivity activity, boolean bAttachActivity)
{
        // The single instance is created lazily and kept in a static field, so it outlives
        // activity instances until onKeyUp destroys it.
        if (s_OLConnectionManager == null)
        {
                s_OLConnectionManager = new OnlineConnectionManager();
        }

        if (bAttachActivity)
        {
                // Attaching makes the manager work with the given activity; onStop skips it by
                // passing false.
                s_OLConnectionManager.setActivity(activity);
        }

        return s_OLConnectionManager;
}


//===================================================
static void hideLoadingRoomsProgress(LobbyActivity pActivity)
{
        // The progress bar is hidden only if the subclass layout has one.
        ProgressBar progressBar = pActivity.findViewById(pActivity.resLoadingRooms());
        if (progressBar != null)
        {
                progressBar.setVisibility(View.GONE);
        }
}

//===================================================
static void refreshCurrentRoom(LobbyActivity pActivity)
{
        // The room label is required, since it is used without a null check below.
        TextView tv = pActivity.findViewById(pActivity.resRoomIDName());
        Room room = pActivity.getConnectionManager().GetUser().room;
        // Inside a room the room name, inside-room layout and create button are shown; outside,
        // the rooms list returns and both are hidden.
        if (room != null)
        {
                tv.setText(pActivity.getString(StringResources.roomIDName, room.roomID, room.roomName));
                tv.setVisibility(View.VISIBLE);
                pActivity.findViewById(pActivity.resLayoutRooms()).setVisibility(View.GONE);
                pActivity.findViewById(pActivity.resLayoutInsideRoom()).setVisibility(View.VISIBLE);
                pActivity.findViewById(pActivity.resButtonCreateOnLineMatch()).setVisibility(View.VISIBLE);
        }
        else
        {
                tv.setText("");
                tv.setVisibility(View.INVISIBLE);

                pActivity.findViewById(pActivity.resLayoutRooms()).setVisibility(View.VISIBLE);
                pActivity.findViewById(pActivity.resLayoutInsideRoom()).setVisibility(View.GONE);
                pActivity.findViewById(pActivity.resButtonCreateOnLineMatch()).setVisibility(View.GONE);

                // Leaving a room empties the manager's open-match and user lists, so no entries
                // from the old room remain.
                pActivity.getConnectionManager().removeOpenMatches();
                pActivity.getConnectionManager().removeUsers();

        }

}

//===================================================
static void showTooManyOpenMatchesDialog(LobbyActivity pActivity)
{
        // The message is formatted with the manager's per-user limit, the same value
        // createOpenMatchDialog checks against.
        String msg = pActivity.getString(StringResources.cannot_create_too_many_matches, pActivity.getConnectionManager().m_maxOpenMatchesXUser);

        AlertDialog.Builder builder = new AlertDialog.Builder(pActivity);
        builder.setTitle(StringResources.cannot_create_match).setMessage(msg);
        AlertDialog d = builder.create();
        d.show();
}

//===================================================

}
