/*
 * Rules screen: it gives RulesTextActivity the rules_html string resource as its text and adds
 * nothing else to onCreate.
 */
package dorvebex.games.turnBasedGames.talmenex;

import android.os.Bundle;

import rules.RulesTextActivity;

public class TalmenexActivityRules extends RulesTextActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

	@Override
	public String getTextToShow() {
		return getString(R.string.rules_html);
	}
}
