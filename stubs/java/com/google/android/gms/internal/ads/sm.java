// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class sm
{
	public static Flags zzc()
	{
		return null;
	}

	public static class Flags
	{
		public <T> T zzb(rq<T> flag)
		{
			return null;
		}
	}
}
