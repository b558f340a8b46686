// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class d13 implements e13
{
	public d13(long durationUs, long startPosition)
	{
	}

	public long zzc()
	{
		return 0;
	}

	public boolean zza()
	{
		return false;
	}
}
