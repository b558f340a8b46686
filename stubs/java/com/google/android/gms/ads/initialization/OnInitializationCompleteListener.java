// Stands in for the Mobile Ads SDK's OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener
{
	void onInitializationComplete(InitializationStatus initializationStatus);
}
