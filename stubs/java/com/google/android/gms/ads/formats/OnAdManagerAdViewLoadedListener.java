// Stands in for the Mobile Ads SDK's OnAdManagerAdViewLoadedListener.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public interface OnAdManagerAdViewLoadedListener
{
	void onAdManagerAdViewLoaded(AdManagerAdView view);
}
