// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class rx2
{
	public void zzk(zzjq j, hz2 h)
	{
	}
}
