// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class we0
{
	public static int zzb;

	public void zzI()
	{
	}
}
