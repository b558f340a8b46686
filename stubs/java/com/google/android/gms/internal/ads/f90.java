// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class f90
{
	public void zzs(e90 e, String s)
	{
	}
}
