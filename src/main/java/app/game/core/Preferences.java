/*
 * Holds the player's settings in fields that start with built-in defaults. restorePreferences
 * loads them from the private shared-preferences file "prefs", and savePreferences writes them
 * back under the same keys. Subclasses supply the default rules variant and time per move. Both
 * methods return early when the context is null, so in that case only the defaults and any setter
 * calls take effect. Setters only change the fields, and nothing is persisted until
 * savePreferences runs.
 */
package app.game.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.RandomStrings;

/**
 * The player's settings, kept in the shared preferences file "prefs". restorePreferences reads
 * them and savePreferences writes them; without a context only the defaults apply.
 */
public abstract class Preferences
{
	/**
	 * The theme is saved as its ordinal, so reordering these constants changes what saved values
	 * mean.
	 */
	public enum ColorMode { Auto, Light, Dark }

	/**
	 * May be null, in which case restore and save do nothing beyond applying defaults.
	 */
	public Context m_oContext;

	/**
	 * These initial values are the defaults that restorePreferences uses for keys that were never
	 * saved.
	 */
	private ColorMode m_appTheme = ColorMode.Auto;
	private short m_nLevel = 50;
	/**
	 * The match clock defaults to 600 seconds and the increment to 0.
	 */
	private int m_nTimeXMove, m_nMatchPoints = 1, m_nMatchTime = 600, m_nTimeIncrement;
	private int m_nAvatarIndex, m_nRulesVariantID;
	private byte m_nPiecesType;
	private String m_sUsername, m_sUsernameLocal, m_sUsernameP1, m_sUsernameP2, m_sAccountName;
	private boolean m_bShowAvailableMoves = true, m_bShowLastMove = true, m_bSoundFX = true, m_bVibration = true, m_bHumanBegin = true;

	public Preferences(Context context)
	{
		m_oContext = context;
	}

	/**
	 * Read on every restorePreferences call, before the context check.
	 */
	public abstract int getDefaultRulesVariantID();
	public abstract int getDefaultTimeXMove();

	public void restorePreferences()
	{
		// These two fields are reset to the subclass defaults first, so a restore without a
		// context still sets them, and it drops any unsaved value they held.
		m_nTimeXMove = getDefaultTimeXMove();
		m_nRulesVariantID = getDefaultRulesVariantID();
		if (m_oContext == null)
			return;
		SharedPreferences prefs = m_oContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		// The stored ordinal indexes values() directly, so a value outside 0 to 2 would throw
		// ArrayIndexOutOfBoundsException.
		m_appTheme = ColorMode.values()[prefs.getInt("apptheme", m_appTheme.ordinal())];
		// Stored as an int but written from a short, so the cast keeps the saved value.
		m_nLevel = (short) prefs.getInt("level", m_nLevel);
		m_nTimeXMove = prefs.getInt("timexmove", m_nTimeXMove);
		m_nMatchPoints = prefs.getInt("matchpoints", m_nMatchPoints);
		m_nMatchTime = prefs.getInt("matchtime", m_nMatchTime);
		m_nTimeIncrement = prefs.getInt("timeincrement", m_nTimeIncrement);
		m_nAvatarIndex = prefs.getInt("avatarindex", m_nAvatarIndex);
		m_nRulesVariantID = prefs.getInt("rulesvariant", m_nRulesVariantID);
		// Written from a byte by savePreferences, so it fits back into one.
		m_nPiecesType = (byte) prefs.getInt("piecestype", m_nPiecesType);
		// The string keys default to null rather than to the current field, so a restore clears
		// any name that was never saved.
		m_sUsername = prefs.getString("username", null);
		m_sUsernameLocal = prefs.getString("usernamelocal", null);
		m_sUsernameP1 = prefs.getString("usernamep1", null);
		m_sUsernameP2 = prefs.getString("usernamep2", null);
		m_sAccountName = prefs.getString("accountname", null);
		m_bShowAvailableMoves = prefs.getBoolean("showavailablemoves", m_bShowAvailableMoves);
		m_bShowLastMove = prefs.getBoolean("showlastmove", m_bShowLastMove);
		m_bSoundFX = prefs.getBoolean("soundfx", m_bSoundFX);
		m_bVibration = prefs.getBoolean("vibration", m_bVibration);
		m_bHumanBegin = prefs.getBoolean("humanbegin", m_bHumanBegin);
	}

	/**
	 * Writes every field in a single edit; apply commits to memory at once and writes to disk in
	 * the background.
	 */
	public void savePreferences()
	{
		if (m_oContext == null)
			return;
		// The file name and keys must match those in restorePreferences, or a setting would read
		// back as its default.
		m_oContext.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
				.putInt("apptheme", m_appTheme.ordinal())
				.putInt("level", m_nLevel)
				.putInt("timexmove", m_nTimeXMove)
				.putInt("matchpoints", m_nMatchPoints)
				.putInt("matchtime", m_nMatchTime)
				.putInt("timeincrement", m_nTimeIncrement)
				.putInt("avatarindex", m_nAvatarIndex)
				.putInt("rulesvariant", m_nRulesVariantID)
				.putInt("piecestype", m_nPiecesType)
				.putString("username", m_sUsername)
				.putString("usernamelocal", m_sUsernameLocal)
				.putString("usernamep1", m_sUsernameP1)
				.putString("usernamep2", m_sUsernameP2)
				.putString("accountname", m_sAccountName)
				.putBoolean("showavailablemoves", m_bShowAvailableMoves)
				.putBoolean("showlastmove", m_bShowLastMove)
				.putBoolean("soundfx", m_bSoundFX)
				.putBoolean("vibration", m_bVibration)
				.putBoolean("humanbegin", m_bHumanBegin)
				.apply();
	}

	public ColorMode appTheme() { return m_appTheme; }
	public void setAppTheme(ColorMode appTheme) { m_appTheme = appTheme; }

	/**
	 * Always true; no stored setting controls it.
	 */
	public boolean isUserTracker() { return true; }

	public short getLevel() { return m_nLevel; }
	/**
	 * No range check here; the setup screen clamps the level to 0 to 100 before calling.
	 */
	public void setLevel(short nLevel) { m_nLevel = nLevel; }

	/** Seconds the computer may think per move. */
	public int getTimeXMove() { return m_nTimeXMove; }
	/**
	 * No range check here; the setup screen clamps to its own minimum and maximum.
	 */
	public void setTimeXMove(int nTimeXMove) { m_nTimeXMove = nTimeXMove; }

	public int getMatchPoints() { return m_nMatchPoints; }
	public void setMatchPoints(int nMatchPoints) { m_nMatchPoints = nMatchPoints; }

	/** Online clock, in seconds. */
	public int getMatchTime() { return m_nMatchTime; }
	public void setMatchTime(int nMatchTime) { m_nMatchTime = nMatchTime; }

	public int getTimeIncrement() { return m_nTimeIncrement; }
	public void setTimeIncrement(int nTimeIncrement) { m_nTimeIncrement = nTimeIncrement; }

	/** The online nickname. */
	public String getUsername() { return m_sUsername; }
	public void setUsername(String sUsername) { m_sUsername = sUsername; }

	/** The name for one-player and Bluetooth games. */
	public String getUsernameLocal() { return m_sUsernameLocal; }
	public void setUsernameLocal(String sUsername) { m_sUsernameLocal = sUsername; }

	public String getUsernameP1() { return m_sUsernameP1; }
	public void setUsernameP1(String sUsername) { m_sUsernameP1 = sUsername; }

	public String getUsernameP2() { return m_sUsernameP2; }
	public void setUsernameP2(String sUsername) { m_sUsernameP2 = sUsername; }

	/**
	 * Gives "user" followed by six alphanumeric characters, ten characters in all; the result is
	 * not stored.
	 */
	public String generateRandomUsername() { return "user" + RandomStrings.generateRandomAlphaNumericString(6); }

	public void setAccountName(String sAccountName) { m_sAccountName = sAccountName; }

	public int getAvatarIndex() { return m_nAvatarIndex; }
	public void setAvatarIndex(int nAvatarIndex) { m_nAvatarIndex = nAvatarIndex; }

	public int getRulesVariantID() { return m_nRulesVariantID; }
	public void setRulesVariantID(int nRulesVariantID) { m_nRulesVariantID = nRulesVariantID; }

	/** No setting picks the board colours, so the first set is used. */
	public int getBoardType() { return 0; }

	public byte getPiecesType() { return m_nPiecesType; }
	public void setPiecesType(byte nPiecesType) { m_nPiecesType = nPiecesType; }

	public boolean isShowAvailableMoves() { return m_bShowAvailableMoves; }
	public void setShowAvailableMoves(boolean b) { m_bShowAvailableMoves = b; }

	public boolean isShowLastMove() { return m_bShowLastMove; }
	public void setShowLastMove(boolean b) { m_bShowLastMove = b; }

	/**
	 * Always true; no stored setting controls it.
	 */
	public boolean isShowTouched() { return true; }

	public boolean isSoundFX() { return m_bSoundFX; }
	public void setSoundFX(boolean b) { m_bSoundFX = b; }

	public boolean isVibration() { return m_bVibration; }
	public void setVibration(boolean b) { m_bVibration = b; }

	public boolean isHumanBegin() { return m_bHumanBegin; }
	public void setHumanBegin(boolean b) { m_bHumanBegin = b; }
}
