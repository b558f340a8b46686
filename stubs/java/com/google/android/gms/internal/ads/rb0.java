// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.media.MediaPlayer;

public class rb0
{
	public static void zzs(rb0 r, MediaPlayer player)
	{
	}

	public static Listener zzt(rb0 r)
	{
		return null;
	}

	public interface Listener
	{
		void zzb();

		void zzf(String key, String value);
	}
}
