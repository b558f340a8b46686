/*
 * Receives the callback the Mobile Ads SDK sends when its initialization finishes; the status it
 * is given is ignored.
 */
package app.talmenex;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdsInitListener implements OnInitializationCompleteListener
{
	@Override
	public void onInitializationComplete(InitializationStatus initializationStatus)
	{

	}
}
