// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.internal.ads.x41;

public class zzt
{
	public void zzd(x41[] items)
	{
	}
}
