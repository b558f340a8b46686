package dorvebex.games.turnBasedGames.talmenex;

import android.os.SystemClock;

import org.junit.rules.ExternalResource;

/**
 * Lets Robolectric's SystemClock follow real time while a test runs: the board's dice animation
 * waits on SystemClock on the main thread, where the paused looper would never move it on.
 */
public class RunningClock extends ExternalResource
{
	private Thread m_thread;

	@Override
	protected void before()
	{
		m_thread = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted())
			{
				SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
				try { Thread.sleep(1); } catch (InterruptedException e) { return; }
			}
		});
		m_thread.setDaemon(true);
		m_thread.start();
	}

	@Override
	protected void after()
	{
		m_thread.interrupt();
	}
}
