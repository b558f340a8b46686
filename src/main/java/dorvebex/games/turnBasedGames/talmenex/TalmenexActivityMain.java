/*
 * Main menu screen. It loads activity_main through MainMenuActivity, creates the ad view, and
 * forwards the rules button and the mode-start buttons to the base class unchanged. settingsButton
 * opens the app's settings dialog. As a spinner listener, the screen saves the selected rule
 * variant to TalmenexPreferences.
 */
package dorvebex.games.turnBasedGames.talmenex;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdView;

import app.game.ui.MainMenuActivity;
import app.talmenex.TalmenexApp;
import app.talmenex.TalmenexPreferences;

public class TalmenexActivityMain extends MainMenuActivity implements AdapterView.OnItemSelectedListener
{
	@Override
	public int getRootLayoutResId() { return R.id.rootLayout; }

    private AdView mAdView;

    /**
     * ADS
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState, R.layout.activity_main, TalmenexApp.instance());

        mAdView = TalmenexApp.instance().createAdView(this, false);
    }

	/**
	 * Settings management code
	 */
	@SuppressWarnings("unused")
	public void settingsButton(final View v) {
    	TalmenexApp.instance().settingsDialog(this);
    }

	@Override
	public void showRules(View view) {
		super.showRules(view);
	}

	@Override
	public void startActivity_1PlayerMode(View view) {
		super.startActivity_1PlayerMode(view);
	}

	@Override
	public void startActivity_2PlayersMode(View view) {
		super.startActivity_2PlayersMode(view);
	}

    @Override
    public void startActivity_2PlayersModeBT(View view) {
        super.startActivity_2PlayersModeBT(view);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position indexes TalmenexVariant.values() directly, so the list order must
        // match the enum order.
        TalmenexVariant rulevar = TalmenexVariant.values()[position];
        TalmenexPreferences.instance(this).setRulesVariant(rulevar);
    }

    /**
     * When nothing is selected, the stored variant is left as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
