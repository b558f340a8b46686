/*
 * Setup screen for two players on one device. It gives GameSetupActivity the ids of its start and
 * swap buttons, its match-points controls and the two player-name fields. Match points run from 1
 * to 15 in steps of 2. After the base onCreate loads activity_menu2p, it creates the ad view.
 */
package dorvebex.games.turnBasedGames.talmenex;

import android.os.Bundle;

import com.google.android.gms.ads.AdView;

import app.game.ui.GameSetupActivity;
import app.talmenex.TalmenexApp;

public class TalmenexActivity2P extends GameSetupActivity
{

	@Override
	public int getRootLayoutResId()
	{
		return R.id.rootLayout;
	}
	
	@Override
	public int resStartBtn() 		{ return R.id.button_start; 								}
	@Override
	public int resSwapBtn() 			{ return R.id.btnSwapArrows; 								}
	@Override
	public int resMinusBtnMatchPoints() { return R.id.btnMinusMatchPoints; }

	@Override
	public int resPlusBtnMatchPoints() { return R.id.btnPlusMatchPoints; }

	@Override
	public int resMatchPointsValueLabel() { return R.id.label_match_points_value; }
	@Override
	public int[] resPlayersNames() 	{ return new int[] { R.id.etUsername1, R.id.etUsername2 };}

	@Override
    public short getMatchPointsIncrement() {
        return 2;
    }

    @Override
    public int getMaxMatchPoints() {
        return 15;
    }

    @Override
    public int getMinMatchPoints() {
        return 1;
    }
    
    private AdView mAdView;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState, R.layout.activity_menu2p, TalmenexApp.instance());
        mAdView = TalmenexApp.instance().createAdView(this, false);
    }
}
