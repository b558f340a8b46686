/*
 * Single-player setup screen for Talmenex. It gives SinglePlayerSetupActivity the view ids of its
 * start-side radios, its level and time controls, its match-points controls, the name field and
 * the start button. It also gives the numeric ranges those controls use. onCreate passes the
 * layout and the app singleton to the base class and then creates the ad view.
 */
package dorvebex.games.turnBasedGames.talmenex;

import android.os.Bundle;

import com.google.android.gms.ads.AdView;

import app.game.ui.SinglePlayerSetupActivity;
import app.talmenex.TalmenexApp;

public class TalmenexActivity1P extends SinglePlayerSetupActivity
{
	@Override
	public int resStartCpuRadio() 	{ return R.id.radio_start_android_means_dark_color; }
	@Override
	public int resStartHumanRadio() 	{ return R.id.radio_start_human_means_light_color; }
	/**
	 * Returns 0 where a view id would go, because this screen has no random-start radio.
	 */
	@Override
	public int resStartRandomRadio() { return 0; }
	@Override
	public int resPlusBtnLevel() 	{ return R.id.btnPlusLevel; }
	@Override
	public int resMinusBtnLevel() 	{ return R.id.btnMinusLevel; }
	@Override
	public int resLevelValueLabel() 	{ return R.id.label_level_value; }
	@Override
	public int resLevelSeekbar() 	{ return R.id.seekbar_level; }
	@Override
	public int resPlusBtnTime() 		{ return R.id.btnPlusTime; }
	@Override
	public int resMinusBtnTime() 	{ return R.id.btnMinusTime; }
	@Override
	public int resTimeValueLabel()	{ return R.id.label_time_value; }
	@Override
	public int resMinusBtnMatchPoints() { return R.id.btnMinusMatchPoints; }
	@Override
	public int resPlusBtnMatchPoints() { return R.id.btnPlusMatchPoints; }
	@Override
	public int resMatchPointsValueLabel() { return R.id.label_match_points_value; }
	@Override
	public int resStartBtn() 		{ return R.id.button_start; }

	@Override
	public int resPlayerName() 		{ return R.id.etUsername; }

    /**
     * Match points change in steps of 2 within the range of 1 to 15 given by the two methods
     * below.
     */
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

    private AdView mAdView = null;

	@Override
	public int getRootLayoutResId()
	{
		return R.id.rootLayout;
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState, R.layout.activity_menu1p, TalmenexApp.instance());
        // The ad view is created from the app singleton only after the base class has been given
        // the layout.
        mAdView = TalmenexApp.instance().createAdView(this, false);
    }
    
    @Override
    public int getMinTimeXMove()
    {
    	// Range for the per-move time. TalmenexActivityGame multiplies the stored value by 1000, so
    	// 3 to 120 reads as seconds.
    	return 3;
    }
    
    @Override
    public int getMaxTimeXMove()
    {
    	return 120;
    }

}
