/*
 * Application-wide singleton that plugs the Talmenex activity classes and start-button ids into
 * the shared AppCommon framework, and adds ad banners, options menus and a settings dialog.
 * instance() creates one object that the other classes reach through it. The constructor reads
 * s_enableOnline only when the object is built. createAdView checks for Play Services and adds a
 * banner to the activity's adsLayout. It starts the ads SDK once through the static
 * s_initializedAds flag and then loads the ad. Menu items with negative ids are added in
 * onCreateOptionsMenu and handled in onOptionsItemSelected, next to the items inflated from menu
 * resources. The settings dialog reads and writes TalmenexPreferences and redraws the game view
 * after each change.
 */
package app.talmenex;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import app.game.core.GameContext;
import app.game.core.Preferences;
import app.game.core.Preferences.ColorMode;
import app.game.ui.AppCommon;
import app.game.ui.BaseGameActivity;
import app.game.ui.BluetoothGameActivity;
import app.game.ui.GameActivity;
import app.game.ui.GameSetupActivity;
import app.game.ui.MainMenuActivity;
import app.game.ui.SinglePlayerSetupActivity;
import dorvebex.games.turnBasedGames.talmenex.TalmenexActivity1P;
import dorvebex.games.turnBasedGames.talmenex.TalmenexActivity1PFromPos;
import dorvebex.games.turnBasedGames.talmenex.TalmenexActivity2P;
import dorvebex.games.turnBasedGames.talmenex.TalmenexActivity2P_BT;
import dorvebex.games.turnBasedGames.talmenex.TalmenexActivityGame;
import dorvebex.games.turnBasedGames.talmenex.TalmenexActivityMain;
import dorvebex.games.turnBasedGames.talmenex.TalmenexActivityRules;
import dorvebex.games.turnBasedGames.talmenex.TalmenexVariant;
import dorvebex.games.turnBasedGames.talmenex.R;
import dorvebex.games.turnBasedGames.gui.GameMode;

@SuppressLint("Registered")
public class TalmenexApp extends AppCommon
{
	/**
	 * Set on the first instance() call and then reused; the constructor does not assign it.
	 */
	public static TalmenexApp s_instance = null;
	/**
	 * Ids for menu items added in code. They are negative so they never collide with the positive
	 * ids generated for R.id entries, which the same switch also handles.
	 */
	public static final int PLAY_POSITION =-3;
	public static final int SWAP_SIDES = -2;
	public static final int COPY_NOTATION = -4;
	public static final int ANALYZE = -1;
	public static final int ONLINE = -1001;

	/**
	 * Becomes true as soon as the init task is started, not when it finishes; any later
	 * createAdView call goes straight to loadAd.
	 */
	public static boolean s_initializedAds = false;
	/**
	 * The constructor reads this flag to choose the online activity class, and onCreateOptionsMenu
	 * reads it again. s_enableAnalyze is read only by the menu. Both start false.
	 */
	public static boolean s_enableOnline = false;
	public static boolean s_enableAnalyze = false;


	/**
	 * Returns the banner that was added, or null when Play Services does not report SUCCESS or any
	 * step throws. The ad itself loads asynchronously after the method returns.
	 */
	public AdView createAdView(final BaseGameActivity activity, boolean isTest)
	{
		int res;
		res = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
		if(res != ConnectionResult.SUCCESS)
			return null;

		try
		{
			// If the activity layout has no adsLayout, layout is null and addView throws a
			// NullPointerException; the outer Throwable catch takes it and the method returns
			// null.
			RelativeLayout layout = activity.findViewById(R.id.adsLayout);
			final AdView adView = new AdView(activity);
			// SMART_BANNER lets the SDK size the banner to the screen width.
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(TalmenexApp.instance().getAdsUnitId(activity, isTest));
			layout.addView(adView);

			AdRequest.Builder builder = new AdRequest.Builder();
			final AdRequest adRequest = builder.build();

			try
			{
				// Only the first call in the process starts SDK initialization; every later call
				// loads its ad directly.
				if(!s_initializedAds)
				{
					s_initializedAds = true;

					// Initialize the ads SDK off the UI thread, then load the first ad
					class AdLoadTask extends AsyncTask<Void, Void, Void>
					{
						@Override
						protected Void doInBackground(Void... voids)
						{
							// initialize runs on the background thread; onPostExecute then runs on
							// the UI thread after it returns, so the first ad load follows the
							// init call.
							MobileAds.initialize(activity, new AdsInitListener());
							return null;
						}

						@Override
						protected void onProgressUpdate(Void... progress)
						{
						}

						@Override
						protected void onPostExecute(Void result)
						{
							adView.loadAd(adRequest);
						}
					};
					new AdLoadTask().execute();
				}
				else
				{
					adView.loadAd(adRequest);
				}
				// Returned before any ad has arrived; loadAd fills the view later.
				return adView;
			}
			catch(Exception ex2)
			{
				// getMessage can be null, so an empty string is logged in that case.
				String msg = ex2.getMessage();
				Log.w("Cannot create AdView", msg != null ? msg : "");
				return null;
			}
		}
		catch(Throwable ex)
		{
			// Ads are optional; ignore any failure
		}
		return null;
	}

	/**
	 * The test id is used when the caller asks for it or when the app is built debuggable.
	 * Otherwise the instanceof checks run in order and the first match wins, so an activity that
	 * matches several of these types gets the earliest id.
	 */
	public String getAdsUnitId(BaseGameActivity activity, boolean isTest)
	{
		// Test ads when requested or in debuggable builds
		if(isTest || (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)!=0)
		{
			return "ca-app-pub-3940256099942544/6300978111";
		}
		else
		{
			if(activity instanceof MainMenuActivity)
				return "YOUR_MAIN_MENU_AD_UNIT_ID";
			if(activity instanceof GameActivity)
				return "YOUR_GAME_AD_UNIT_ID";
			if(activity instanceof SinglePlayerSetupActivity)
				return "YOUR_ANALYSIS_AD_UNIT_ID";
			if(activity instanceof GameSetupActivity)
				return "YOUR_GAME_SETUP_AD_UNIT_ID";
			if(activity instanceof BluetoothGameActivity)
				return "YOUR_BLUETOOTH_AD_UNIT_ID";
			// Rules and any other activity
			return "YOUR_DEFAULT_AD_UNIT_ID";
		}
	}

	/**
	 * Builds localized titles indexed by enum ordinal, so entry i belongs to
	 * TalmenexVariant.values()[i].
	 */
	public String[] getRuleTitlesEnumOrdered(Context context)
	{
		String strRet[] = new String[TalmenexVariant.length()];
		for(int iRule = 0; iRule < TalmenexVariant.length(); iRule++)
		{
			strRet[iRule] = context.getResources().getString(TalmenexVariant.values()[iRule].getStringID());
		}
		return strRet;
	}
	/**
	 * Drawable ids in the same enum-ordinal order as the title arrays, so index i matches across
	 * them.
	 */
	public int[] getVariantDrawablesEnumOrdered(BaseGameActivity activity)
	{
		int drawableIds[] = new int[TalmenexVariant.length()];
		for(int iRule = 0; iRule < TalmenexVariant.length(); iRule++)
		{
			drawableIds[iRule] = TalmenexVariant.values()[iRule].getDrawableID();
		}
		return drawableIds;
	}
	/**
	 * Unlike the enum-ordered versions, entry i comes from TalmenexVariant.getRule(i), so the
	 * array follows getRule's numbering and not values() order.
	 */
	public String[] getVariantNamesIDOrdered(Context context)
	{
		String strRet[] = new String[TalmenexVariant.length()];
		for(int iRule = 0; iRule < TalmenexVariant.length(); iRule++)
		{
			strRet[iRule] = context.getResources().getString(TalmenexVariant.getRule(iRule).getStringID());
		}
		return strRet;
	}
	public String[] getVariantNamesEnumOrdered(BaseGameActivity activity)
	{
		String strRet[] = new String[TalmenexVariant.length()];
		for(int iRule = 0; iRule < TalmenexVariant.length(); iRule++)
		{
			strRet[iRule] = activity.getResources().getString(TalmenexVariant.values()[iRule].getStringID());
		}
		return strRet;
	}

	/**
	 * Creates the object on the first call and returns the same one after that; there is no
	 * locking.
	 */
	public static TalmenexApp instance()
	{
		if(s_instance == null)
		{
			s_instance = new TalmenexApp();
		}
		return s_instance;
	}

	public TalmenexApp()
	{
		super();
		m_ActivityMain = TalmenexActivityMain.class;
		m_Activity1Player = TalmenexActivity1P.class;
		m_Activity1PlayerFromPos = TalmenexActivity1PFromPos.class;
		m_Activity2Players = TalmenexActivity2P.class;
		m_Activity2PlayersBT = TalmenexActivity2P_BT.class;
		// Evaluated once, here, so s_enableOnline must be set before the first instance() call;
		// otherwise the online activity class stays null.
		m_Activity2PlayersOnline = s_enableOnline? OnlineMatchActivity.class : null;
		m_ActivityGame = TalmenexActivityGame.class;
		m_resBtnStart1Player = R.id.btnStart1player;
		m_resBtnStart2Players = R.id.btnStart2players;
		m_resBtnStart2PlayersBT = R.id.btnStart2players_BT;
		m_resBtnStart2PlayersOL = R.id.btnStart2players_OL;
	}
	@Override
	public Preferences preferences(BaseGameActivity baseActivity)
	{
		return TalmenexPreferences.instance(baseActivity);
	}

	@Override
	public String RulesVariantTag(BaseGameActivity baseGameActivity)
	{
		return TalmenexPreferences.instance(baseGameActivity).getRulesVariant().getTag();
	}

	@Override
	public String GameIdName(Context context)
	{
		return context.getString(R.string.game_id_name);
	}

	/**
	 * Any failure to start the view intent, for example an ActivityNotFoundException when no app
	 * handles the address, goes to traceException and is not rethrown.
	 */
	public void launchMarket(String url, BaseGameActivity baseGameActivity)
	{
		Intent intent;
		try
		{
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			baseGameActivity.startActivity(intent);
		}
		catch(Exception ex)
		{
			baseGameActivity.traceException(ex, false);
		}
	}
	@Override
	public void showRules(BaseGameActivity baseGameActivity)
	{
		baseGameActivity.startActivity(new Intent(baseGameActivity, TalmenexActivityRules.class));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu, GameContext gc)
	{
		// gc is cast to Activity, so every GameContext passed here must be an Activity.
		Activity activity = (Activity) gc;
		MenuInflater inflater = activity.getMenuInflater();
		// The menu resource depends on the store the build reports: one file for the Google market
		// and a general one for the rest.
		if(gc.getMarket() == GameContext.Market.google)
			inflater.inflate(R.menu.menu_googlemarket, menu);
		else
			inflater.inflate(R.menu.menu, menu);

		if(gc instanceof MainMenuActivity)
		{
			if(s_enableAnalyze)
			{
				// The third argument is the item order within the menu, so analysis (3) comes
				// before online (4).
				menu.add(Menu.NONE, ANALYZE, 3, R.string.analysisMode).setIcon(R.drawable.ic_menu_analysis);
			}
			if(s_enableOnline)
			{
				menu.add(Menu.NONE, ONLINE, 4, R.string.startOnline);
			}
		}
		else if(gc instanceof GameActivity)
		{
			menu.add(Menu.NONE, COPY_NOTATION, 4, R.string.copyNotation);
			// The play-from-position item is added only while the game activity is in analysis
			// mode.
			if(((GameActivity)gc).gameMode() == GameMode.analysis)
			{
					menu.add(Menu.NONE, PLAY_POSITION, 3, R.string.playPosition).setIcon(R.drawable.ic_menu_play);
			}
		}

		// Returns true so the menu is displayed.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem, GameContext gameContext)
	{
		BaseGameActivity baseGameActivity;

		// Settings, rules, rate and developer-apps return true. The items added in code return
		// false even when their action ran, and the privacy item falls through to the final return
		// false.
		switch(menuItem.getItemId())
		{
			case R.id.settings:
				baseGameActivity = (BaseGameActivity) gameContext;
				settingsDialog(baseGameActivity);
				return true;
			case R.id.showrules:
				baseGameActivity = (BaseGameActivity) gameContext;
				showRules(baseGameActivity);
				return true;
			case ANALYZE:
				if(gameContext instanceof MainMenuActivity)
				{
					((MainMenuActivity) gameContext).startActivity_analyze(null);
				}
				return false;
			case ONLINE:
				if(gameContext instanceof MainMenuActivity)
				{
					((MainMenuActivity) gameContext).startActivity_2PlayersOnline(null);
				}
				return false;
			case COPY_NOTATION:
				if(gameContext instanceof GameActivity)
				{
					GameActivity ga = ((GameActivity) gameContext);
					String strNot = ga.getFullGameNotation();
					ClipboardManager cbmgr = (ClipboardManager) ga.getSystemService(Context.CLIPBOARD_SERVICE);
					// Copies the full game notation as plain text under a fixed clip label, then
					// confirms it with a short toast.
					ClipData clip = ClipData.newPlainText("Boardwright_Game_Notation", strNot);
					cbmgr.setPrimaryClip(clip);
					Toast.makeText(ga, R.string.confirmCopiedNotation, Toast.LENGTH_SHORT).show();
				}
				return false;
			// Swapping sides works only in analysis mode; in other modes the item does nothing.
			case SWAP_SIDES:
				if(gameContext instanceof GameActivity)
				{
					if(((GameActivity)gameContext).gameMode() == GameMode.analysis)
					{
						((GameActivity) gameContext).swapSides(null);
					}
				}
				return false;
			case PLAY_POSITION:
				if(gameContext instanceof GameActivity)
				{
					if(((GameActivity)gameContext).gameMode() == GameMode.analysis)
					{
						((GameActivity) gameContext).startActivity_1PlayerModeFromPosition();
					}
				}
				return false;

			case R.id.rateThisApp:
				try
				{
					// Appends the app's own package name to the store details address, so the
					// rating page opens for whichever package is installed.
					String appPackageName = ((Activity) gameContext).getApplicationContext().getPackageName();
					baseGameActivity = (BaseGameActivity) gameContext;
					launchMarket("https://play.google.com/store/apps/details?id=" + appPackageName, baseGameActivity);
				}
				catch(Exception e)
				{
					gameContext.traceException(e, false);
				}
				return true;
			case R.id.dorvebexApps:
				baseGameActivity = (BaseGameActivity) gameContext;
				launchMarket("https://play.google.com/store/apps/developer?id=Boardwright", baseGameActivity);
				return true;
			case R.id.privacyPolicy:
				String url = "https://boardwright.example/joomla2/privacy-policy";

				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				// The browser intent is started only when the context is a BaseGameActivity.
				if(gameContext instanceof BaseGameActivity)
					((BaseGameActivity) gameContext).startActivity(intent);
		}
		return false;
	}

	/**
	 * Installs an OnShowListener with an empty body, which replaces any show listener set on this
	 * dialog before.
	 */
	@TargetApi(Build.VERSION_CODES.FROYO)
	public void updateAfterShow(final Dialog dlg)
	{
		dlg.setOnShowListener(new DialogInterface.OnShowListener()
		{
			@Override
			public void onShow(DialogInterface dialog)
			{
			}
		});
	}

	/**
	 * Steps the piece style by -1 for the previous button and +1 otherwise, wrapping at both ends.
	 * Example with NumPieceTypes = 4: previous from 0 gives -1, the loop adds 4 to get 3, and 3 %
	 * 4 = 3; next from 3 gives 4 % 4 = 0.
	 */
	public void updatePieceStyle(BaseGameActivity activity, ImageView iv, int btnId)
	{
		int incr = (btnId == R.id.btnPrevPieceStyle) ? -1 : +1;

		Preferences prefs = TalmenexPreferences.instance(activity);
		int newPiecesType = prefs.getPiecesType() + incr;
		while(newPiecesType < 0)
			newPiecesType += TalmenexPreferences.NumPieceTypes(activity);
		newPiecesType = newPiecesType % TalmenexPreferences.NumPieceTypes(activity);
		// The new style is saved, then the preview and the board (if one is showing) are redrawn
		// with it.
		prefs.setPiecesType((byte) newPiecesType);
		drawImageView(iv, activity);

		if(activity.gameView() != null)
			activity.gameView().refreshView(true);
	}

	public void settingsDialog(final BaseGameActivity activity)
	{
		// Initialize dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(activity.getLayoutInflater().inflate(R.layout.dialog_option, null));
		builder.setCancelable(true);
		builder.setTitle(R.string.settings);

		final android.app.Dialog dialog = builder.create();
		// AlertDialog installs its content view when first shown, so show() has to come before the
		// findViewById calls below or they would return null.
		dialog.show();

		final TalmenexPreferences prefs = TalmenexPreferences.instance(activity);

		final View.OnClickListener onclick = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A theme choice applies the night mode and then closes the dialog through
				// onBackPressed, which works because the dialog is cancelable.
				if(v.getId() == R.id.rbAutoTheme)
				{
					setDefaultNightMode(activity, ColorMode.Auto);
					dialog.onBackPressed();
				}
				else if(v.getId() == R.id.rbLightTheme)
				{
					setDefaultNightMode(activity, ColorMode.Light);
					dialog.onBackPressed();
				}
				else if(v.getId() == R.id.rbDarkTheme)
				{
					setDefaultNightMode(activity, ColorMode.Dark);
					dialog.onBackPressed();
				}
				// Game options
				else if(v.getId() == R.id.cbShowAvailableMoves)
				{
					prefs.setShowAvailableMoves(((CheckBox) v).isChecked());
				}
				else if(v.getId() == R.id.cbShowLastMove)
				{
					prefs.setShowLastMove(((CheckBox) v).isChecked());
				}
				else if(v.getId() == R.id.cbUseSoundFX)
				{
					prefs.setSoundFX(((CheckBox) v).isChecked());
				}
				else if(v.getId() == R.id.cbUseVibration)
				{
					prefs.setVibration(((CheckBox) v).isChecked());
				}
				// Runs after every click, theme choices included, so the board redraws with the
				// new setting.
				if(activity.gameView() != null)
					activity.gameView().refreshView(true);
			}
		};

		RadioButton rb = dialog.findViewById(R.id.rbAutoTheme);
		// SDK_INT above P means Android 10 or later. On older versions the Auto radio is hidden
		// and a saved Auto theme is changed to Light, so one of the visible radios is always
		// checked.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
		{
			// Auto theme only from Android 10+
			rb.setChecked(prefs.appTheme() == ColorMode.Auto);
			rb.setOnClickListener(onclick);
		}
		else
		{
			rb.setVisibility(View.GONE);
			if(prefs.appTheme() == ColorMode.Auto)
				prefs.setAppTheme(ColorMode.Light);
		}
		rb = dialog.findViewById(R.id.rbLightTheme);
		rb.setChecked(prefs.appTheme() == ColorMode.Light);
		rb.setOnClickListener(onclick);

		rb = dialog.findViewById(R.id.rbDarkTheme);
		rb.setChecked(prefs.appTheme() == ColorMode.Dark);
		rb.setOnClickListener(onclick);

		// Game options
		CheckBox cb;
		cb = dialog.findViewById(R.id.cbShowAvailableMoves);
		cb.setChecked(prefs.isShowAvailableMoves());
		cb.setOnClickListener(onclick);

		cb = dialog.findViewById(R.id.cbShowLastMove);
		cb.setChecked(prefs.isShowLastMove());
		cb.setOnClickListener(onclick);

		cb = dialog.findViewById(R.id.cbUseSoundFX);
		// Only the sound checkbox is null-checked, so the layout may leave it out; the other views
		// are used directly.
		if(cb != null)
		{
			cb.setChecked(prefs.isSoundFX());
			cb.setOnClickListener(onclick);
		}
		cb = dialog.findViewById(R.id.cbUseVibration);
		cb.setChecked(prefs.isVibration());
		cb.setOnClickListener(onclick);

		// Paint example Talmenex piece
		ImageView iv = dialog.findViewById(R.id.ivPieceStylePreview);
		drawImageView(iv, activity);

		Button btn;
		btn = dialog.findViewById(R.id.btnPrevPieceStyle);
		// Both buttons share updatePieceStyle, which picks the direction from the clicked view's
		// id.
		btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				updatePieceStyle(activity, iv, view.getId());
			}
		});
		btn = dialog.findViewById(R.id.btnNextPieceStyle);
		btn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					updatePieceStyle(activity, iv, view.getId());
				}
			}
		);

		updateAfterShow(dialog);
	}

	/**
	 * Draws two overlapping pieces into a square bitmap and sets it as the ImageView background.
	 * pieceColors must return at least two colors.
	 */
	private void drawImageView(ImageView iv, BaseGameActivity activity)
	{
		int colors[] = TalmenexPreferences.pieceColors(activity);
		int radius = 64;
		// Converts 64 dp to pixels; the compound assignment truncates to int, so density 1.5 gives
		// 96 and density 1.33 gives 85.
		radius *= activity.getResources().getDisplayMetrics().density;

		Paint bitmapPaint = new Paint();
		bitmapPaint.setAntiAlias(true);
		Bitmap bitmap = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		// At radius 128 (density 2), each piece has radius about 41 px. The centres are at 44.8
		// and 83.2 on both axes, about 54 px apart, so the second circle partly covers the first.
		float rPiece = radius * 0.32f;
		float xBlack = radius * 0.35f;
		float yBlack = radius * 0.35f;
		float xWhite = radius - xBlack;
		float yWhite = radius - yBlack;
		float shadow = radius * 0.03f;

		bitmapPaint.setShadowLayer(shadow, 0, 0, Color.BLACK);
		bitmapPaint.setColor(colors[0]);
		canvas.drawCircle(xBlack, yBlack, rPiece, bitmapPaint);

		// The second piece is drawn after the first, so it sits on top, with a white glow instead
		// of a black one.
		bitmapPaint.setShadowLayer(shadow, 0, 0, Color.WHITE);
		bitmapPaint.setColor(colors[1]);
		canvas.drawCircle(xWhite, yWhite, rPiece, bitmapPaint);

		iv.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
	}
}
