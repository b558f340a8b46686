// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzj
{
	public void zzb()
	{
	}

	public void zzL(Context context, String s)
	{
	}
}
