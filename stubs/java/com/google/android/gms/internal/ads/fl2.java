// Stands in for an obfuscated internal class of the Mobile Ads SDK (an arithmetic helper).
package com.google.android.gms.internal.ads;

public final class fl2
{
	public static int a(int value, int multiplier, int divisor, int addend)
	{
		return value * multiplier / divisor + addend;
	}
}
