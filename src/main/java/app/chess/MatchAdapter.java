/*
 * Backs a list view of matches with a synchronized list of Match objects, rendering one row per
 * match with its ID, time control, clock-category icon and two player seats. Add, remove and clear
 * run under the adapter lock and post notifyDataSetChanged to the UI thread, but only when the
 * activity passed in is a LobbyActivity; otherwise the list changes without a refresh. Empty seats
 * become join buttons for observers, and a click hands the match back to the lobby.
 */
package app.chess;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.ui.BaseGameActivity;
import app.game.ui.LobbyActivity;
import app.resources.ArrayResources;
import app.resources.DrawableResources;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.Locale;

public class MatchAdapter extends BaseAdapter {
    /**
     * Matches are kept in insertion order, at most one per matchID when added through AddMatch.
     */
    private ArrayList<Match> m_children = new ArrayList<>();
    private Context context;

    public MatchAdapter( Context context ) {
        this.context = context;
    }
    /**
     * Duplicates are detected by matchID; the existing entry is kept as is, not replaced, yet a
     * refresh is posted either way.
     */
    public synchronized void AddMatch( Match match, BaseGameActivity activity ){
        boolean found = false;
        for( int i=0; i<m_children.size(); i++ ) {
            if (match.matchID == m_children.get(i).matchID) {
                found = true;
            }
        }
        if( !found )
            m_children.add( match );
        notifyDatasetChangedIf2PActivity( activity );
    }
    public synchronized void Clear( BaseGameActivity activity ){
        m_children.clear();
        notifyDatasetChangedIf2PActivity( activity );
    }
    /**
     * Counts matches in which the local user holds a seat, since myUserIdx is -1 only when
     * observing.
     */
    public synchronized int CountOwnedMatches() {
        int count = 0;
        for( Match match: m_children ) {
            if (match.myUserIdx >= 0 ) {
                count++;
            }
        }
        return count;
    }
    @Override
    public long getItemId(int position) {
        // Positions double as IDs, so IDs shift after a removal, which agrees with hasStableIds
        // returning false.
        return position;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }
    @Override
    public int getCount() {
        return m_children.size();
    }
    @Override
    public Object getItem(int position) {
        return m_children.get(position);
    }
    /**
     * Only the first match with the ID is removed, and a refresh is posted only when one was
     * found.
     */
    public synchronized void RemoveMatch( int matchID, BaseGameActivity activity ){
        for( int i=0; i<m_children.size(); i++ ) {
            if (matchID == m_children.get(i).matchID) {
                m_children.remove( i );
                notifyDatasetChangedIf2PActivity( activity );
                return;
            }
        }
    }
    @SuppressLint("DefaultLocale")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Match match = (Match) getItem(position);
        match.getText();
        // Recycled rows keep the state of an earlier match, so every branch below sets visibility
        // explicitly rather than relying on layout defaults.
        View view = convertView;
        if (view == null) {
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(LayoutIds.row_match, null);
        }

        TextView tvMatchID = view.findViewById(ViewIds.tvMatchID);
        tvMatchID.setText(context.getString(StringResources.matchID, match.matchID));

        TextView tvMatchTime = view.findViewById(ViewIds.tvMatchTime);
        // Untimed matches hide the time text entirely: timeXMatch 0 gives GONE, while 900 shows
        // 15'.
        if (tvMatchTime != null)
            if( match.timeXMatch > 0) {
                tvMatchTime.setVisibility(View.VISIBLE);
                tvMatchTime.setText(match.getTimeDescription());
            }else{
                tvMatchTime.setVisibility(View.GONE);
            }

        ImageView iconClockType = view.findViewById(ViewIds.ivMatchIcon);
        if (iconClockType != null){
            iconClockType.setVisibility(View.VISIBLE);
            // The category name is lower-cased with a fixed English locale so the comparison does
            // not depend on the device language. The no-clock type and any unknown name both leave
            // the icon's space empty with INVISIBLE.
            switch( match.getClockType().getName().toLowerCase(Locale.ENGLISH)){
                case "bullet":
                    iconClockType.setImageResource(DrawableResources.time_bullet);
                    break;
                case "blitz":
                    iconClockType.setImageResource(DrawableResources.time_blitz);
                    break;
                case "classic":
                    iconClockType.setImageResource(DrawableResources.time_classic);
                    break;
                case "rapid":
                    iconClockType.setImageResource(DrawableResources.time_rapid);
                    break;
                case "noclock":
                    iconClockType.setVisibility(View.INVISIBLE);
                    break;
                default:
                    iconClockType.setVisibility(View.INVISIBLE);
            }
        }

        // The two seats map index 0 and 1 of match.users to the first and second slot widgets. So
        // users must hold at least two entries, with null marking an empty seat.
        Button[] buttonJoinAsPlayer = {
                view.findViewById(ViewIds.buttonJoinAsPlayer1),
                view.findViewById(ViewIds.buttonJoinAsPlayer2) };
        LinearLayout[] layoutPlayerInfo = {
                view.findViewById(ViewIds.layoutPlayer1Info),
                view.findViewById(ViewIds.layoutPlayer2Info) };
        TextView[] tvPlayer = {
                view.findViewById(ViewIds.tvPlayer1),
                view.findViewById(ViewIds.tvPlayer2) };
        TextView[] tvPlayerElo = new TextView[]{
                view.findViewById(ViewIds.tvPlayer1Elo),
                view.findViewById(ViewIds.tvPlayer2Elo) };
        ImageView[] ivPlayerAvatar = new ImageView[]{
                view.findViewById(ViewIds.ivPlayer1Avatar),
                view.findViewById(ViewIds.ivPlayer2Avatar) };

        // The avatar TypedArray is obtained once per row and recycled after the loop. avatarIndex
        // selects an entry, and 0 is used when that entry has no resource.
        TypedArray avatarIds = context.getResources().obtainTypedArray(ArrayResources.avatar_ids);
        for( int iPlayer = 0; iPlayer<2; iPlayer++ ) {
            User user = match.users.get(iPlayer);
            if ( user != null ) {
                //A human is playing at the filled board, change join button to player name
                buttonJoinAsPlayer[iPlayer].setVisibility( View.GONE );
                layoutPlayerInfo[iPlayer].setVisibility( View.VISIBLE );
                tvPlayer[iPlayer].setText( user.getText());
                // Ratings are kept per clock category, so the row shows the rating for this
                // match's category, or blank text if there is none.
                User.EloInfo eloInfo = user.eloInfos.get( match.getClockType() );
                if( eloInfo == null ) {
                    tvPlayerElo[iPlayer].setText( "" );
                }
                else {
                    String eloStr = context.getString(StringResources.eloScore, eloInfo.elo);
                    tvPlayerElo[iPlayer].setText(eloStr);
                }
                int avatarID = avatarIds.getResourceId(user.avatarIndex, 0);
                ivPlayerAvatar[iPlayer].setImageResource(avatarID);
                ivPlayerAvatar[iPlayer].setVisibility(View.VISIBLE);
            }
            else {
                if( match.myUserIdx == -1) {
                    //If I'm not involved in any match, the username in the player slot will clickable
                    //and user can join the match by clicking on it
                    layoutPlayerInfo[iPlayer].setVisibility( View.GONE );
                    buttonJoinAsPlayer[iPlayer].setVisibility( View.VISIBLE );
                    buttonJoinAsPlayer[iPlayer].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click acts only when the adapter was built with a LobbyActivity
                            // context.
                            if( context instanceof LobbyActivity) {
                                LobbyActivity lobbyActivity = (LobbyActivity)context;
                                lobbyActivity.joinOpenMatch(match);
                            }
                        }
                    });
                }
                else{
                    // A user already seated in this match cannot take another seat, so the empty
                    // slot shows the free-seat text, with the avatar hidden but still taking
                    // space.
                    buttonJoinAsPlayer[iPlayer].setVisibility( View.GONE );
                    layoutPlayerInfo[iPlayer].setVisibility( View.VISIBLE );
                    ivPlayerAvatar[iPlayer].setVisibility(View.INVISIBLE);
                    tvPlayer[iPlayer].setText( StringResources.freeSit);
                    tvPlayerElo[iPlayer].setText( "" );
                }
            }
        }
        avatarIds.recycle();

        return view;
    }
    /**
     * Posting through runOnUiThread lets the synchronized mutators be called from any thread; a
     * null or non-lobby activity means no refresh is posted.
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
