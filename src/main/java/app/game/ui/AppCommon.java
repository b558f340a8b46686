/*
 * Shared per-app configuration and lifecycle hooks that each BaseGameActivity holds as its
 * AppCommon. Subclasses supply the rules tag, the game id name, the preferences and the
 * options-menu handling, and they fill in the button resource ids and activity classes that the
 * menu screens read. The activity forwards its lifecycle callbacks here, and onPause saves the
 * preferences the subclass returns. Theme handling stores the chosen ColorMode in those
 * preferences and maps it onto AppCompat's process-wide default night mode.
 */
package app.game.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.game.core.GameContext;
import app.game.core.Preferences;
import app.game.core.Preferences.ColorMode;

public abstract class AppCommon {
    /**
     * Resource ids of the main-menu start buttons; 0 means the screen has no such button, and
     * MainMenuActivity then skips binding it.
     */
    public int m_resBtnStart1Player = 0,
            m_resBtnStart2Players =0,
            m_resBtnStart2PlayersBT =0,
            m_resBtnStart2PlayersOL =0,
            m_resBtnStartAnalyze=0;
    public abstract String RulesVariantTag(BaseGameActivity activity) ;
    public abstract String GameIdName(Context context) ;
    public abstract Preferences preferences(BaseGameActivity activity);
    public abstract void showRules(BaseGameActivity activity);
    public abstract boolean onCreateOptionsMenu(Menu menu, GameContext contextBase);

    public abstract boolean onOptionsItemSelected(MenuItem item, GameContext contextBase);

    public void onCreate(BaseGameActivity activity) {
    }

    public void onStart(BaseGameActivity activity) {
    }

    public void onResume(BaseGameActivity activity) {

    }

    /**
     * Saving is skipped when the subclass returns no preferences object, so a game without
     * settings can return null here.
     */
    public void onPause(BaseGameActivity activity) {
        Preferences prefs = this.preferences(activity);
        if (prefs != null)
            prefs.savePreferences();
    }

    public void onDestroy(BaseGameActivity activity) {
    }

    public ColorMode getCurrentDarkMode(AppCompatActivity activity) {
        // The mask keeps only the night bits of uiMode; for example, UI_MODE_NIGHT_UNDEFINED
        // matches neither case and yields Auto.
        switch (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO:
                return ColorMode.Light;
            case Configuration.UI_MODE_NIGHT_YES:
                return ColorMode.Dark;
            default:
                return ColorMode.Auto;
        }
    }

    /**
     * Activity classes that MainMenuActivity and GameSetupActivity launch; m_ActivityGame is the
     * generic game screen used when a mode has no dedicated class.
     */
    public Class<?> m_Activity1Player,
            m_Activity2Players,
            m_Activity2PlayersBT,
            m_Activity2PlayersOnline,
            m_Activity1PlayerFromPos,
            m_ActivityGame,
            m_ActivityAnalyze,
            m_ActivityMain,
            m_ActivitySettings;

    public void setDefaultNightMode(BaseGameActivity context) {
        Preferences prefs = preferences(context);
        // Without preferences the theme falls back to Auto, which then follows the system setting.
        setDefaultNightMode(context,
                prefs
                        != null ? prefs.appTheme() : ColorMode.Auto
        );
    }

    public void setDefaultNightMode(BaseGameActivity context, ColorMode appTheme) {
        Preferences prefs = preferences(context);
        if (prefs != null)
            prefs.setAppTheme(appTheme);
        switch (appTheme) {
            case Light:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case Dark:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default:
                // On releases above Android 9 (API 28), Auto follows the system; on older ones it
                // uses the battery-saver based mode.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                }
        }
    }

}
