// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class cg1
{
	public void zzd(tu1 t, hu1 h)
	{
	}
}
