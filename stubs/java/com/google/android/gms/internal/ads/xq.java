// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class xq
{
	public static rq<Boolean> zzac;
	public static rq<Boolean> zzaj;

	public static void zza(Context context)
	{
	}
}
