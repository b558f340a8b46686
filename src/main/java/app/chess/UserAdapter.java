/*
 * Backs a list view of users, one row each with nickname, avatar and a rating per clock category.
 * Users are keyed by their UID string: add ignores known UIDs, update merges into the stored
 * object, and remove drops the first match. Most mutators run under the adapter lock and post
 * refreshes to the UI thread, but only for a LobbyActivity.
 */
package app.chess;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.ui.BaseGameActivity;
import app.game.ui.LobbyActivity;
import app.resources.ArrayResources;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.ArrayList;

public class UserAdapter extends BaseAdapter {
    private final BaseGameActivity activity;
    private final ArrayList<User> m_children = new ArrayList<>();
    /**
     * Avatar resource table, obtained once at construction and indexed by User.avatarIndex in
     * every row.
     */
    public final TypedArray avatars;

    public UserAdapter(BaseGameActivity activity) {
        this.activity = activity;
        avatars = activity.getResources().obtainTypedArray(ArrayResources.avatar_ids);
    }
    /**
     * Unlike the match and room adapters, this one posts a refresh only when the user was actually
     * added.
     */
    public synchronized void AddUser(User user, BaseGameActivity activity ){
        boolean found = false;
        for( int i=0; i<m_children.size(); i++ ) {
            if (user.getUID().equals(m_children.get(i).getUID())) {
                found = true;
            }
        }
        if( !found ) {
            m_children.add( user );
            notifyDatasetChangedIf2PActivity( activity );
        }
    }

    public synchronized void Clear( BaseGameActivity activity ){
        m_children.clear();
        notifyDatasetChangedIf2PActivity( activity );
    }

    @Override
    public int getCount() {
        return m_children.size();
    }
    @Override
    public Object getItem(int position) {
        return m_children.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Calls notifyDataSetChanged directly on the caller's thread, so it must run on the UI thread.
     */
    public synchronized void RemoveAll( ) {
        m_children.clear();
        notifyDataSetChanged();
    }

    public synchronized void RemoveUser(String UID, BaseGameActivity activity ) {
        for( int i=0; i<m_children.size(); i++ ) {
            if (UID.equals(m_children.get(i).getUID())) {
                m_children.remove( i );
                notifyDatasetChangedIf2PActivity( activity );
                return;
            }
        }
    }

    /**
     * Unknown UIDs are ignored rather than added. The stored User is changed in place through
     * setInfo, so rows already shown pick up the change on refresh.
     */
    public synchronized void UpdateUser(User user, final BaseGameActivity activity ) {
        for( int i=0; i<m_children.size(); i++ ) {
            if (user.getUID().equals(m_children.get(i).getUID())) {
                m_children.get(i).setInfo( user );
                notifyDatasetChangedIf2PActivity( activity );
                return;
            }
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final User user = (User) getItem(position);
        // Rows are inflated only when no recycled view is offered; recycled ones have every field
        // rewritten below.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(LayoutIds.row_user, null);
        }

        TextView tvUser = convertView.findViewById(ViewIds.tvUser);
        tvUser.setText( user.getNickName() );

        ImageView image = convertView.findViewById(ViewIds.ivUserImage);
        if( image != null ) {
            // An index with no resource yields 0.
            int resID = avatars.getResourceId(user.avatarIndex, 0);
            image.setImageResource(resID);
        }

        // Each clock category owns a layout ID and a text view ID. Rows without that layout skip
        // the category, and users without a rating for it have it hidden.
        for (ClockType clockType : ClockType.getClockTypes().values()) {
            LinearLayout eloLayout = convertView.findViewById(clockType.eloLayoutRes);
            if( eloLayout == null )
                continue;
            User.EloInfo eloInfo = user.eloInfos.get( clockType );
            if( eloInfo == null) {
                eloLayout.setVisibility( View.GONE );
                continue;
            }
            eloLayout.setVisibility( View.VISIBLE );
            TextView eloText = convertView.findViewById( clockType.eloTxtRes );
            if( eloText == null )
                continue;
            eloText.setText( String.valueOf( eloInfo.elo ) );
            // Ratings from fewer than 20 games are dimmed: 12 games gives alpha 0.5, and 20 gives
            // full opacity.
            if( eloInfo.numGames < 20)
                eloText.setAlpha( 0.5f );
            else
                eloText.setAlpha( 1.0f );
        }
        return convertView;
    }

    /**
     * Only a LobbyActivity gets the refresh, which is posted with runOnUiThread so that mutators
     * may run on any thread.
     */
    public void notifyDatasetChangedIf2PActivity(final BaseGameActivity activity) {
        if (activity instanceof LobbyActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }
}
