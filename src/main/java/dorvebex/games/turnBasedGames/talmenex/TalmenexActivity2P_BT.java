/*
 * Setup screen for a two-player game over Bluetooth. It gives BluetoothGameActivity its device
 * list, start-side radios, name and device-id views, refresh button and progress bar, the dialog
 * layout for creating a match, and the UUID string from resources. Rule variants are handled as
 * integer ids. ruleVariant reports the local one from TalmenexPreferences. isSupportedRuleVariant
 * and differentRuleVariant check an id against TalmenexVariant. SetRulesVariant stores one. As a
 * spinner listener, the activity also stores the variant that is picked.
 */
package dorvebex.games.turnBasedGames.talmenex;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdView;

import app.game.ui.BluetoothGameActivity;

import app.talmenex.TalmenexApp;
import app.talmenex.TalmenexPreferences;

public class TalmenexActivity2P_BT extends BluetoothGameActivity implements AdapterView.OnItemSelectedListener
{
	@Override
	public int getRootLayoutResId()
	{
		return R.id.rootLayout;
	}
	
	@Override
	public int resDevicesListView() 	{ return R.id.lvDevices; 			}
	/**
	 * Returns 0 where no view exists: this screen has no connecting-group layout and, below, no
	 * random-start radio.
	 */
	@Override
	public int resConnectingGroupLayout() 	{ return 0; }
    @Override
    public int resStartYouRadio() {return R.id.radio_start_you;}
    @Override
    public int resStartOppRadio() {return R.id.radio_start_opponent;}
    @Override
    public int resStartRandRadio() {return 0;}
    @Override
    public int resUsernameEditText() { return R.id.etUsername; }
    @Override
    public int resDeviceIdTextView() { return R.id.deviceID; }
    @Override
    public int resRefreshDevicesButton() { return R.id.btnRefreshDevices; }
    @Override
    public int resDialogCreateBTGame() { return R.layout.dialog_createbluetoothmatch; }
    @Override
    public int resRefreshingDevicesProgressBar() { return R.id.pbRefreshingDevices; }

    private AdView mAdView;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState, R.layout.activity_menu2p_bt, TalmenexApp.instance());
        mAdView = TalmenexApp.instance().createAdView(this, false);
    }

    @Override
    public String getStringBTUUID() {
        return getString(R.string.bluetooth_talmenex_uuid);
    }

    @Override
    public int ruleVariant()
    {
        return TalmenexPreferences.instance(this).getRulesVariant().ID();
    }

    @Override
    public boolean isSupportedRuleVariant(int ruleVariantId)
    {
        // An id counts as supported only when TalmenexVariant.getRule returns a rule for it.
        return (TalmenexVariant.getRule(ruleVariantId) != null);
    }

    @Override
    public void SetRulesVariant(int ruleVariantId)
    {
        TalmenexPreferences.instance(this).setRulesVariant(ruleVariantId);
    }

    @Override
    public String differentRuleVariant(int ruleVariantId)
    {
        TalmenexVariant gvar = TalmenexVariant.getRule(ruleVariantId);
        // A known id gives the different-variant warning with the variant's enum name filled in.
        // An unknown id gives the fixed unexistent-variant text. Either text is then wrapped in
        // bold tags.
        String strDiff =  (gvar != null ? String.format(getResources().getString(R.string.warnDifferentVariant), gvar.name()) : String.format(getResources().getString(R.string.warnUnexistentVariant)));
        return "<b>" + strDiff + "</b>";
    }



    @Override
    public void prepareCreateView(View v) {
        super.prepareCreateView(v);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position indexes TalmenexVariant.values() directly. List order must match enum
        // order, and a position past the end throws ArrayIndexOutOfBoundsException.
        TalmenexVariant rulevar = TalmenexVariant.values()[position];
        TalmenexPreferences.instance(this).setRulesVariant(rulevar);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
