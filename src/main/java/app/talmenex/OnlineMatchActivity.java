/*
 * Lobby screen for online two-player matches. It inflates its own layout through the shared
 * LobbyActivity, adds an ad banner, and answers the base class's resource queries with Talmenex
 * view and layout ids. The rule variant it reports comes from the saved preferences.
 */
package app.talmenex;

import android.os.Bundle;

import com.google.android.gms.ads.AdView;

import app.game.ui.LobbyActivity;
import dorvebex.games.turnBasedGames.talmenex.R;

public class OnlineMatchActivity extends LobbyActivity
{
	private AdView mAdView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The layout id goes to the base class here, and createAdView below looks up
		// R.id.adsLayout among this activity's views, so this call has to run first.
		super.onCreate(savedInstanceState, R.layout.activity_menu2p_online, TalmenexApp.instance());
		// createAdView returns null when Play Services is unavailable or the banner cannot be set
		// up, so mAdView may be null; passing false still gives test ads in debuggable builds.
		mAdView = TalmenexApp.instance().createAdView(this, false);
	}

	@Override
	public int ruleVariant()
	{
		// Reads the variant each time it is asked, so a change made in preferences is picked up on
		// the next query.
		return TalmenexPreferences.instance(this).getRulesVariant().ID();
	}

	@Override
	public int getRootLayoutResId() { return R.id.rootLayout; }

	@Override
	public int resAccountID()
	{
		return R.id.accountID;
	}

	@Override
	public int resAvatar()
	{
		return R.id.avatar;
	}

	@Override
	public int resButtonCreateOnLineMatch()
	{
		return R.id.btnCreateOnlineMatch;
	}

	@Override
	public int resConnectingGroupLayout()
	{
		// Returns 0 instead of an R.id value, so no connecting-group layout id is supplied.
		return 0;
	}

	@Override
	public int resDialogCreateOpenMatch()
	{
		return R.layout.dialog_createonlinematch;
	}

	@Override
	public int resDialogJoinOpenMatch()
	{
		return R.layout.dialog_joinonlinematch;
	}

	@Override
	public int resLayoutInsideRoom()
	{
		return R.id.layoutInsideRoom;
	}

	@Override
	public int resLayoutRooms()
	{
		return R.id.layoutRooms;
	}

	@Override
	public int resLoadingRooms()
	{
		return R.id.pbLoadingRooms;
	}

	@Override
	public int resNickname()
	{
		return R.id.nicknameID;
	}

	@Override
	public int resOpenMatchesListView()
	{
		return R.id.lvOpenMatches;
	}

	@Override
	public int resRoomIDName()
	{
		return R.id.roomIDName;
	}

	@Override
	public int resRoomsListView()
	{
		return R.id.lvRooms;
	}

	@Override
	public int resStartOppRadio()
	{
		return R.id.radio_start_opponent;
	}

	@Override
	public int resStartRandRadio()
	{
		// Returns 0 instead of an R.id value; only the you-start and opponent-starts radio ids are
		// supplied.
		return 0;
	}

	@Override
	public int resStartYouRadio()
	{
		return R.id.radio_start_you;
	}

	@Override
	public int resTimeIncrementET()
	{
		return R.id.etTimeIncrement;
	}

	@Override
	public int resTimeXMatchET()
	{
		return R.id.etTimeXMatch;
	}

	@Override
	public int resUsersListView()
	{
		return R.id.lvUsers;
	}
}
