// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbuc
{
	public static Context zzb(zzbuc b)
	{
		return null;
	}
}
