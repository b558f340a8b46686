// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.ads.internal.util;

public class zzb
{
	public static void zzc(zzb b, Thread thread)
	{
	}

	public void zza()
	{
	}
}
