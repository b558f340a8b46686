// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;

public class qv
{
	public static OnAdManagerAdViewLoadedListener zzc(qv q)
	{
		return null;
	}
}
