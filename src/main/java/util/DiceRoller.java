package util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Random;

/** Random numbers, sleeping and centred text for the game's drawing and threads. */
public final class DiceRoller
{
	private static final Random s_random = new Random();

	private DiceRoller() {}

	/** A random number from lo to hi, both included. */
	public static int random(int lo, int hi)
	{
		return lo + s_random.nextInt(hi - lo + 1);
	}

	public static void trySleep(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	/** Draws text centred on (x, y) and returns the bounds it covers. */
	public static RectF DrawCenteredText(Canvas canvas, String text, float x, float y, Paint paint)
	{
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		float left = x - bounds.width() / 2.0f;
		float baseline = y + bounds.height() / 2.0f - bounds.bottom;
		canvas.drawText(text, left - bounds.left, baseline, paint);
		return new RectF(left, y - bounds.height() / 2.0f, left + bounds.width(), y + bounds.height() / 2.0f);
	}
}
