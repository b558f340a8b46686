/*
 * Player bar for Talmenex whose background and highlight colors follow the app's current dark
 * mode. The mode is read again on every call, so a theme change takes effect the next time the
 * colors are asked for.
 */
package app.talmenex;

import android.graphics.Color;

import app.game.core.Preferences.ColorMode;
import app.game.ui.BaseGameActivity;
import dorvebex.games.turnBasedGames.gui.BarPlayer;

public class TalmenexBarPlayer extends BarPlayer
{
	@Override
	public int getColorBackground()
	{
		ColorMode mode = TalmenexApp.instance().getCurrentDarkMode(m_context);
		switch(mode)
		{
			// ARGB values: an alpha of 0x88 (136 of 255) makes the bar about half transparent, and
			// the highlight's 0xAA is about two-thirds opaque.
			case Dark: return 0x88222310;
			default: return 0x88CCCDB7;
		}
	}

	@Override
	public int getHighlightGradientColor() {
		ColorMode mode =TalmenexApp.instance().getCurrentDarkMode(m_context);
		switch(mode)
		{
			case Dark: return 0xAA887700;
			default: return 0xAAFFEE22;
		}
	}

	@Override
	public int getRDrawableBackground()
	{
		// Returns 0, so no drawable resource is supplied for the background.
		return 0;
	}

	public TalmenexBarPlayer(BaseGameActivity context, String name, int color, ClockMode clockMode)
	{
		super(context, name, color, clockMode);
	}
	/**
	 * Private, so only code in this class can call it; it passes a fixed name, black and the clock
	 * turned off.
	 */
	private TalmenexBarPlayer(BaseGameActivity context)
	{
		super(context, "name", Color.BLACK, ClockMode.off);
	}
	public TalmenexBarPlayer(BaseGameActivity context, String name, int color, ClockMode clockMode, BarPosition barPosition)
	{
		super(context, name, color, clockMode, barPosition);
	}
}
