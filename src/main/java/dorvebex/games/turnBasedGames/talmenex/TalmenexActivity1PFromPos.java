/*
 * Setup screen for a single-player game started from a given position. It gives
 * FromPositionSetupActivity the ids of its start-side radios, its level and time controls, the
 * name field and the start button. It loads the activity_menu1p_from_pos layout through the base
 * class and then creates the ad view. Unlike the plain single-player screen, it supplies no
 * match-points controls.
 */
package dorvebex.games.turnBasedGames.talmenex;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdView;

import app.game.ui.FromPositionSetupActivity;
import app.talmenex.TalmenexApp;

public class TalmenexActivity1PFromPos extends FromPositionSetupActivity
{

	@Override
	public int resStartCpuRadio() 		{ return R.id.radio_start_android_means_dark_color; }
	@Override
	public int resStartHumanRadio() 	{ return R.id.radio_start_human_means_light_color; }
	/**
	 * Returns 0 in place of a view id, because there is no random-start radio on this screen.
	 */
	@Override
	public int resStartRandomRadio()	{ return 0; 											}
	@Override
	public int resPlusBtnLevel() 		{ return R.id.btnPlusLevel; 							}
	@Override
	public int resMinusBtnLevel() 		{ return R.id.btnMinusLevel; 							}
	@Override
	public int resLevelValueLabel() 	{ return R.id.label_level_value; 						}
	@Override
	public int resLevelSeekbar() 		{ return R.id.seekbar_level; 							}
	@Override
	public int resPlusBtnTime() 		{ return R.id.btnPlusTime; 								}
	@Override
	public int resMinusBtnTime() 		{ return R.id.btnMinusTime; 							}
	@Override
	public int resTimeValueLabel()		{ return R.id.label_time_value; 						}
	@Override
	public int resStartBtn() 			{ return R.id.button_start; 							}
	@Override
	public int resPlayerName() 			{ return R.id.etUsername; 								}
	@Override
	public int getRootLayoutResId() 
	{
		return R.id.rootLayout;
	}
	
	private AdView mAdView = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState, R.layout.activity_menu1p_from_pos, TalmenexApp.instance());
        mAdView = TalmenexApp.instance().createAdView(this, false);
    }
    
    @Override
    public void startNewGame(View view) {
    	super.startNewGame(view);
    }

	/**
	 * Per-move time runs from 3 to 120, the same range as the plain single-player setup screen.
	 */
	@Override
	public int getMinTimeXMove()
	{
		return 3;
	}
	
	@Override
	public int getMaxTimeXMove()
	{
		return 120;
	}
}
