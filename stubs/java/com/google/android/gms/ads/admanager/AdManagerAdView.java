// Stands in for the Mobile Ads SDK's AdManagerAdView.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.internal.ads.mn;

public class AdManagerAdView
{
	public boolean zza(mn config)
	{
		return false;
	}
}
