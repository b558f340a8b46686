// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class r_2
{
	public void zzbu(Object a, Object b, g_2 c)
	{
	}
}
