// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.view.Surface;

public class cf
{
	public static Listener zzh(cf c)
	{
		return null;
	}

	public interface Listener
	{
		void zzl(zzajt format);

		void zzo(Surface surface);
	}
}
