/*
 * Draws a player bar as a custom View and runs its clock on the main looper. runTime starts or
 * stops a Runnable that, every 250 ms, adds or subtracts the uptime elapsed since the last update.
 * onDraw paints the background, an optional highlight gradient, the icon or a circle in the
 * player's color, and text whose color follows the background's brightness. The constructor calls
 * the subclass's getRDrawableBackground before subclass fields are set, so that override must not
 * rely on them. onSaveInstanceState and restoreSavedStatus carry only the name, time and index.
 */
package dorvebex.games.turnBasedGames.gui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;

import app.game.ui.BaseGameActivity;

/**
 * The bar of one player: the name, a clock, the pieces left and the player's icon. The bar of the
 * player to move is highlighted, and its clock runs.
 */
public abstract class BarPlayer extends View {

	public enum ClockMode { off, countUp, countDown }

	public enum BarPosition { LEFT, RIGHT, TOP, BOTTOM }

	public BaseGameActivity m_context;
	/** The index of the player shown; below 0 while no player is assigned. */
	public int index = -1;

	private String m_name;
	private final int m_color;
	private final ClockMode m_clockMode;
	private BarPosition m_position;
	private Bitmap m_icon = null;
	/**
	 * -1 means no count; onDraw then shows an empty pieces text.
	 */
	private int m_numPieces = -1;
	/**
	 * At 0 or below, onMeasure keeps the size the parent gives.
	 */
	private int m_desiredHeight = 0;
	private float m_timeSeconds = 0f;
	private boolean m_bRunning = false;
	/**
	 * Uptime in ms of the last clock update; tick measures the elapsed time from it.
	 */
	private long m_lastTick;
	private final Paint m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Handler m_handler = new Handler(Looper.getMainLooper());
	private final Runnable m_tick = new Runnable() {
		@Override
		public void run() {
			tick();
			// Each tick counts the real time since m_lastTick, so late posts do not make the clock
			// drift; the reposting ends only through removeCallbacks in runTime or stop.
			m_handler.postDelayed(this, 250);
		}
	};

	public abstract int getColorBackground();
	public abstract int getHighlightGradientColor();
	/** A drawable resource for the background, or 0 for none. */
	public abstract int getRDrawableBackground();

	public BarPlayer(BaseGameActivity context, String name, int color, ClockMode clockMode) {
		this(context, name, color, clockMode, BarPosition.TOP);
	}

	public BarPlayer(BaseGameActivity context, String name, int color, ClockMode clockMode, BarPosition position) {
		super(context);
		m_context = context;
		m_name = name;
		m_color = color;
		m_clockMode = clockMode;
		m_position = position;
		if (getRDrawableBackground() != 0)
			setBackgroundResource(getRDrawableBackground());
	}

	public String getUserName() {
		return m_name;
	}

	public void setName(String name) {
		m_name = name;
		postInvalidate();
	}

	public void setIcon(Bitmap icon) {
		m_icon = icon;
		postInvalidate();
	}

	public void setNumPieces(int numPieces) {
		m_numPieces = numPieces;
		postInvalidate();
	}

	public void setTimeSeconds(float seconds) {
		m_timeSeconds = seconds;
		// Resetting m_lastTick makes the next tick count only the time after this set.
		m_lastTick = SystemClock.uptimeMillis();
		postInvalidate();
	}

	public void setPosition(BarPosition position) {
		m_position = position;
		requestLayout();
	}

	/** The thickness of the bar: its height on top or bottom, its width at a side. */
	public void setDesiredHeight(int desiredHeight) {
		m_desiredHeight = desiredHeight;
		requestLayout();
	}

	/** Highlights the bar and runs its clock while it is this player's turn. */
	public void runTime(boolean bRun) {
		// Only a change restarts the tick, so repeated runTime(true) calls never post the Runnable
		// twice; with ClockMode.off the bar is still highlighted but no time runs.
		if (bRun != m_bRunning) {
			m_bRunning = bRun;
			m_handler.removeCallbacks(m_tick);
			if (bRun && m_clockMode != ClockMode.off) {
				// Starting from now keeps the first tick from counting the time the clock was
				// stopped.
				m_lastTick = SystemClock.uptimeMillis();
				m_handler.post(m_tick);
			}
		}
		postInvalidate();
	}

	/**
	 * Unlike runTime, this does not redraw, so the highlight stays until the next draw.
	 */
	public void stop() {
		m_bRunning = false;
		m_handler.removeCallbacks(m_tick);
	}

	private void tick() {
		long now = SystemClock.uptimeMillis();
		// Example: a tick 260 ms after the last counts 0.26 s; in countDown, 0.1 s left minus 0.26
		// is clamped to 0.
		float elapsed = (now - m_lastTick) / 1000f;
		m_lastTick = now;
		if (m_clockMode == ClockMode.countUp)
			m_timeSeconds += elapsed;
		else
			m_timeSeconds = Math.max(0f, m_timeSeconds - elapsed);
		invalidate();
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// The Bundle replaces the superclass state and holds only the name, time and index.
		super.onSaveInstanceState();
		Bundle bundle = new Bundle();
		bundle.putString("name", m_name);
		bundle.putFloat("time", m_timeSeconds);
		bundle.putInt("index", index);
		return bundle;
	}

	/**
	 * Keys missing from the bundle keep the current values; nothing is redrawn here.
	 */
	public void restoreSavedStatus(Bundle bundle) {
		if (bundle != null) {
			m_name = bundle.getString("name", m_name);
			m_timeSeconds = bundle.getFloat("time", m_timeSeconds);
			index = bundle.getInt("index", index);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// The desired thickness replaces the width for a LEFT or RIGHT bar and the height for TOP
		// or BOTTOM; the other side takes the full size of the spec.
		if (m_desiredHeight > 0) {
			if (isVertical())
				width = m_desiredHeight;
			else
				height = m_desiredHeight;
		}
		setMeasuredDimension(width, height);
	}

	private boolean isVertical() {
		return m_position == BarPosition.LEFT || m_position == BarPosition.RIGHT;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth(), h = getHeight();
		if (w <= 0 || h <= 0)
			return;
		int background = getColorBackground();
		m_paint.setColor(background);
		canvas.drawRect(0, 0, w, h, m_paint);
		if (m_bRunning) {
			// On a vertical bar the highlight fades from the left edge to the right, and on a
			// horizontal bar from top to bottom.
			m_paint.setShader(new LinearGradient(0, 0, isVertical() ? w : 0, isVertical() ? 0 : h,
					getHighlightGradientColor(), Color.TRANSPARENT, Shader.TileMode.CLAMP));
			canvas.drawRect(0, 0, w, h, m_paint);
			// Clearing the shader keeps the gradient off the circle and text drawn next.
			m_paint.setShader(null);
		}

		// the icon sits at the start; name, pieces and clock follow it
		float size = Math.min(w, h);
		// The icon's square has side min(w, h) at the top-left corner, and the radius is 35% of
		// that side. Example: a 400x100 bar gives center (50, 50) and radius 35.
		float iconX = size / 2, iconY = size / 2, iconR = size * 0.35f;
		RectF iconRect = new RectF(iconX - iconR, iconY - iconR, iconX + iconR, iconY + iconR);
		if (m_icon != null) {
			canvas.drawBitmap(m_icon, null, iconRect, null);
		} else {
			m_paint.setColor(m_color);
			canvas.drawCircle(iconX, iconY, iconR, m_paint);
		}

		// A weighted brightness with alpha ignored; example: gray 0x808080 gives 128, which is not
		// above 128, so the text is white.
		int brightness = (Color.red(background) * 299 + Color.green(background) * 587 + Color.blue(background) * 114) / 1000;
		int textColor = brightness > 128 ? Color.BLACK : Color.WHITE;
		m_paint.setColor(textColor);
		String pieces = m_numPieces >= 0 ? String.valueOf(m_numPieces) : "";
		String clock = m_clockMode != ClockMode.off ? formatTime(m_timeSeconds) : "";
		String name = m_name != null ? m_name : "";
		// On a side bar the three texts are centered below the icon at 1.25, 1.55 and 1.85 times
		// size; otherwise the name and pieces sit right of the icon and the clock is
		// right-aligned.
		if (isVertical()) {
			m_paint.setTextAlign(Paint.Align.CENTER);
			m_paint.setTextSize(size * 0.2f);
			canvas.drawText(name, w / 2f, size * 1.25f, m_paint);
			canvas.drawText(pieces, w / 2f, size * 1.55f, m_paint);
			canvas.drawText(clock, w / 2f, size * 1.85f, m_paint);
		} else {
			m_paint.setTextAlign(Paint.Align.LEFT);
			m_paint.setTextSize(size * 0.3f);
			canvas.drawText(name, size * 1.1f, h * 0.45f, m_paint);
			m_paint.setTextSize(size * 0.25f);
			canvas.drawText(pieces, size * 1.1f, h * 0.85f, m_paint);
			m_paint.setTextAlign(Paint.Align.RIGHT);
			m_paint.setTextSize(size * 0.35f);
			canvas.drawText(clock, w - size * 0.2f, h * 0.62f, m_paint);
		}
	}

	/**
	 * Fractions are dropped; 3725.9 s prints 1:02:05 and 65 s prints 1:05.
	 */
	private static String formatTime(float seconds) {
		int s = (int) seconds;
		if (s >= 3600)
			return String.format("%d:%02d:%02d", s / 3600, (s / 60) % 60, s % 60);
		return String.format("%d:%02d", s / 60, s % 60);
	}
}
