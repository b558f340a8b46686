// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class m5_2
{
	public void zza(Object value)
	{
	}
}
