// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class r8
{
	public static Listener zzg(r8 r)
	{
		return null;
	}

	public interface Listener
	{
		void zzh(zzajt format);
	}
}
