/*
 * Base Android activity for the game screens: it wires an AppCommon into the activity lifecycle,
 * applies the saved theme, and provides shared helpers for logging exceptions, checking hardware
 * and finding the installing store. Subclasses must call one of the onCreate(Bundle, ...,
 * AppCommon) overloads from their own onCreate, because that is where the theme is set and
 * m_common is assigned. The menu and rules methods dereference common() directly. Each lifecycle
 * callback runs the framework step first and then forwards to AppCommon, and onDestroy finally
 * strips drawables from the root layout.
 */
package app.game.ui;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;

import app.game.core.GameContext;
import app.game.core.Preferences;
import dorvebex.games.turnBasedGames.gui.BoardView;

import java.lang.reflect.Method;
import java.util.Arrays;

public abstract class BaseGameActivity extends AppCompatActivity implements GameContext {

    public static boolean s_bTraceLog;
    public static boolean s_bTracker = true;
    public static boolean s_bUserTracker = true;
    public static boolean s_bAds = true;
    public static boolean s_bAdsTestMode;
    public boolean m_bEnableAds = true;
    public static Preferences s_Prefs;

    /**
     * Keys for the Bundle extras passed between screens; GAME_MODE holds a GameMode ordinal, so
     * reordering the GameMode constants changes what receivers read.
     */
    public static final String
            GAME_MODE = "eGameMode",
            NAME_PLAYER_1 = "sNamePlayer1",
            NAME_PLAYER_2 = "sNamePlayer2",
            HUMAN_BEGIN = "bHumanBegin",
            RANDOM_BEGIN = "randomBegin",
            SWAPPED_SIDES = "swappedSides",
            GAME_STATUS = "GameStatus",
            GAME_ID = "gameId",
            MATCH_POINTS = "MatchPoints_",
            START_CLOCKS = "StartClocks",
            POINTS_PER_MATCH = "PointsXMatch",
            BAR1_STATUS = "Bar1Status",
            BAR2_STATUS = "Bar2Status",
            PRE_MOVES = "PreMoves"
    ;

    public BoardView m_gameView = null;

    public AppCommon m_common;

    public AppCommon common() {
        return m_common;
    }

    /**
     * When s_bTraceLog is set, method tracing starts under the concrete class name; AppCommon's
     * onCreate then runs after the layout is already in place.
     */
    private void commonOnCreate() {
        if (s_bTraceLog) {
            Debug.startMethodTracing(getClass().getSimpleName());
        }
        if (common() != null)
            common().onCreate(this);
    }

    public abstract int getRootLayoutResId();

    public void traceEvent(String eventName
            , String detail
            , long i_nValue
    ) {
    }

    /**
     * Resource id 0 means the subclass has no such button, so no view lookup is made.
     */
    public void enableButton(int i_resBtnId, boolean i_bEnable) {
        if (i_resBtnId != 0) {
            Button button = findViewById(i_resBtnId);
            if (button != null) {
                button.setEnabled(i_bEnable);
                button.setEnabled(i_bEnable);
            }
        }
    }

    @Override
    public BoardView gameView() {
        return m_gameView;
    }

    /**
     * The stack trace is logged under one tag, prefixed by the message when it is non-empty;
     * userTriggered is accepted but does not change the output here.
     */
    public static void traceExceptionStatic(Throwable err, boolean userTriggered, String Message) {
        if (Message == null || Message.length() == 0)
            Log.e("Traced exception",
                    Arrays.toString(err.getStackTrace()));
        else
            Log.e("Traced exception",
                    Message + "\n" + Arrays.toString(err.getStackTrace()));
    }

    public static void traceExceptionStatic(Throwable err, boolean userTriggered) {
        traceExceptionStatic(err, userTriggered, null);
    }

    public boolean hasVibrator() {
        boolean b = false;
        Vibrator vibrator = null;
        try {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                b = true;
            }
        } catch (Exception ignored) {
            // a vibrator service that fails on the query still counts as present
            if (vibrator != null) {
                b = true;
            }
        }
        return b;
    }

    /**
     * Any failure, including a missing Bluetooth service, is logged and turned into null, which
     * MainMenuActivity treats as no Bluetooth.
     */
    public BluetoothAdapter getBluetoothAdapter() {
        try {
            BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            return manager.getAdapter();
        } catch (Exception e) {
            traceException(e, false, " getBluetoothAdapter() error ");
            return null;
        }
    }

    /**
     * Installer lookup for releases before API 30; it returns null when the package manager is
     * missing or the query throws.
     */
    private static String getMarketName_APIOLD(Context context) {
        String sResult = null;
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null)
                sResult = pm.getInstallerPackageName(context.getPackageName());
        } catch (IllegalArgumentException e) {
            traceExceptionStatic(e, false, "getMarket error");
        }
        return sResult;
    }

    /**
     * Installer lookup for API 30 and later, through InstallSourceInfo; a missing package or a
     * null info object gives null.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    private static String getMarketName_API30(Context context) {
        String sResult = null;
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                InstallSourceInfo iSIO = pm.getInstallSourceInfo(context.getPackageName());
                if (iSIO != null)
                    sResult = iSIO.getInstallingPackageName();
            }
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException ex) {
            traceExceptionStatic(ex, false, "getMarket error");
        }
        return sResult;
    }

    /**
     * The System.gc call and the Market.other fallback are reached only when the lookup throws; a
     * normal lookup returns from inside the try.
     */
    @Override
    public Market getMarket() {
        try {
            return getMarket(this);
        } catch (Throwable e) {
            traceException(e, false, "getMarket error");
        }
        System.gc();
        return Market.other;
    }

    /**
     * The installer query is chosen by API level, and its package name is then matched against
     * each Market's packageName. A null installer, as with a sideloaded build, or a name that
     * matches nothing gives Market.other.
     */
    public static Market getMarket(Context c) {
        String sMarket;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            sMarket = getMarketName_API30(c);
        else
            sMarket = getMarketName_APIOLD(c);

        for (Market eMarket : Market.values())
            if (eMarket.packageName() != null
                    && sMarket != null
                    && eMarket.packageName().equals(sMarket))
                return eMarket;
        return Market.other;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (common() != null)
            common().onStart(this);

        if (common() != null && common().preferences(this) != null)
            common().preferences(this).isUserTracker();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (common() != null)
            common().onResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (common() != null && common().preferences(this) != null)
            common().preferences(this).isUserTracker();
    }

    /**
     * The static s_Prefs is saved first, and then AppCommon saves the preferences it returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (s_Prefs != null)
            s_Prefs.savePreferences();

        if (common() != null)
            common().onPause(this);
    }

    /**
     * The root view comes from getRootLayoutResId(); if it is not found, the null view throws
     * inside unbindDrawables and is only logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (common() != null)
            common().onDestroy(this);


        try {
            unbindDrawables(findViewById(getRootLayoutResId()));
            System.gc();
        } catch (final Exception e) {
            traceException(e, false);
        }
    }


    /**
     * The order of steps matters. The theme is applied right after super.onCreate, and m_common is
     * assigned before anything calls common(). The layout is inflated only for a positive id, and
     * this happens before AppCommon.onCreate so that it can find its views.
     */
    public void onCreate(Bundle savedInstanceState, int layoutResId
            , AppCommon appCommon) {
        super.onCreate(savedInstanceState);
        appCommon.setDefaultNightMode(this);  // after super.onCreate(savedInstanceState);

        m_common = appCommon;

        if (layoutResId > 0)
            setContentView(layoutResId);
        commonOnCreate();
    }


    /**
     * Overload for activities that inflate their own layout; id 0 skips setContentView.
     */
    public void onCreate(Bundle savedInstanceState, AppCommon appCommon) {
        onCreate(savedInstanceState, 0, appCommon);
    }

    @SuppressLint("DiscouragedPrivateApi")
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (menu != null) {
            try {
                Method m = MenuBuilder.class.getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (NoSuchMethodException e) {
                Log.e("setOptionalIconsVisible", "onMenuOpened-NoSuchMethodException", e);
            } catch (Exception e) {
                Log.e("setOptionalIconsVisible", "onMenuOpened", e);
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return common().onCreateOptionsMenu(menu, this);
    }

    /**
     * AppCommon gets the first chance to handle the item; items it does not handle fall back to
     * the framework.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (common().onOptionsItemSelected(item, this))
            return true;
        else
            return super.onOptionsItemSelected(item);
    }

    public void showRules(View view) {
        common().showRules(this);
    }


    @Override
    public void traceException(Throwable err, boolean userTriggered) {
        traceException(err, userTriggered, null);
    }

    @Override
    public void traceException(Throwable err, boolean userTriggered, String Message) {
        traceExceptionStatic(err, userTriggered, Message);
    }

    /**
     * Each view's background callback is cleared and the background removed, recursing depth-first
     * through ViewGroups so that the drawables no longer reference the view tree. An error is
     * caught at the level where it occurs, so it ends that subtree's walk and is logged.
     */
    public void unbindDrawables(View view) {
        try {
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
                view.setBackgroundDrawable(null);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    unbindDrawables(((ViewGroup) view).getChildAt(i));
                }
            }
        } catch (Throwable t) {
            traceException(t, false, "Unbind Drawables Error");
        }
    }

    public void unbindDrawables(int i_iViewResourceId) {
        try {
            unbindDrawables(findViewById(i_iViewResourceId));

        } catch (Throwable t) {
            traceException(t, false, "Unbind Drawables Error");
        }
    }
}
