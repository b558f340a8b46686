// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.view.MotionEvent;

public class zzau
{
	public zzau(Context context, String adUnitId)
	{
	}

	public void zzd(String s)
	{
	}

	public void zzc(String s)
	{
	}

	public void zza(MotionEvent event)
	{
	}
}
