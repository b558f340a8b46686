package dorvebex.games.turnBasedGames.talmenex;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import dorvebex.games.turnBasedGames.gui.BoardView;

/** The tests' shared steps: time passing on the main looper, and the board touched as a user touches it. */
final class BoardTouch
{
	private BoardTouch() {}

	static void idle(long ms)
	{
		for (long t = 0; t < ms; t += 50)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Lets time pass, in steps, until done holds, for 20 seconds at most: the computer answers when it will. */
	static void idleUntil(BooleanSupplier done)
	{
		for (int t = 0; t < 200 && !done.getAsBoolean(); t++)
			idle(100);
	}

	/** Draws the board as its surface would, which places its points and buttons. */
	static Bitmap frame(BoardView board)
	{
		Bitmap b = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
		board.copyGUIPosition2Canvas(new Canvas(b), null);
		return b;
	}

	static void touch(View board, int action, RectF r)
	{
		long t = SystemClock.uptimeMillis();
		board.dispatchTouchEvent(MotionEvent.obtain(t, t, action, r.centerX(), r.centerY(), 0));
	}

	static void tap(View board, RectF r)
	{
		touch(board, MotionEvent.ACTION_DOWN, r);
		touch(board, MotionEvent.ACTION_UP, r);
	}
}
