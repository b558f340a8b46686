// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class zzl
{
	public Activity zzb;

	public void zzA()
	{
	}
}
