// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzr
{
	public static Object zzp(zzr r)
	{
		return r;
	}

	public static void zzq(zzr r, String userAgent)
	{
	}

	public static String zzT(Context context)
	{
		return null;
	}
}
