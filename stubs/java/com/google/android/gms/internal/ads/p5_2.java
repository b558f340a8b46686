// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class p5_2
{
	public Object zzc()
	{
		return null;
	}
}
