// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class pp
{
	public void zzp(OnInitializationCompleteListener listener)
	{
	}
}
