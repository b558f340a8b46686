/*
 * Holds a player's kind, index and an optional BarPlayer. Through the BarPlayer it shows the
 * player's name and uses a piece bitmap as the icon.
 */
package dorvebex.games.turnBasedGames.gui;

import android.graphics.Bitmap;

public class Player {

	public enum PlayerKind {
		CPU,
		Human,
		Bluetooth,
		Online
	}
	
	public PlayerKind kind;
	public int index;
	public BarPlayer barPlayer;
	public Bitmap[] piecesBMP;
	
	public Player(PlayerKind pKind, int pIndex) {
		kind = pKind;
		index = pIndex;
	}
	
	public Player(PlayerKind pKind, int pIndex, BarPlayer pBarPlayer) {
		this(pKind, pIndex);
		barPlayer = pBarPlayer;
	}
	
	public String Name() {
		if (barPlayer != null)
			return barPlayer.getUserName();
		return "";
	}
	
	public void setIcon() {
		setIcon(0);
	}
	
	public void setIcon(int bmpIndex) {
		// Does nothing without a bar or bitmaps, or when the index is past the array; for example,
		// index 2 with two bitmaps.
		if ((barPlayer != null) && (piecesBMP != null) && (piecesBMP.length > bmpIndex))
			barPlayer.setIcon(piecesBMP[bmpIndex]);
	}
}
