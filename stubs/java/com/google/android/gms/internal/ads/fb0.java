// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class fb0
{
	public boolean isCancelled()
	{
		return false;
	}
}
