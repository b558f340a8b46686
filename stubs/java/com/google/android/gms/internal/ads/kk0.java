// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class kk0
{
	public static Listener zzg(kk0 k)
	{
		return null;
	}

	public interface Listener
	{
		void zzf();

		void zzg();
	}
}
