package sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

/** Short sound effects, loaded once and played by key. */
public class SoundManager
{
	private SoundPool m_soundPool;
	private Context m_context;
	private final SparseIntArray m_soundIds = new SparseIntArray();

	public void initSounds(Context context, int maxStreams)
	{
		m_context = context;
		m_soundPool = new SoundPool.Builder()
				.setMaxStreams(Math.max(maxStreams, 1))
				.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
				.build();
	}

	public void addSound(int key, int resId)
	{
		m_soundIds.put(key, m_soundPool.load(m_context, resId, 1));
	}

	/** Plays at the given volume (0 to 1) and returns the stream id, 0 if it did not start. */
	public int playSound(int key, float volume)
	{
		return m_soundPool.play(m_soundIds.get(key), volume, volume, 1, 0, 1f);
	}
}
