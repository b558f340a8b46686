// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class t0_2
{
	public void zzl()
	{
	}

	public void zzs(Object response)
	{
	}

	public void zzt(Object error)
	{
	}

	public void zzc(String marker)
	{
	}

	public void zzd(String marker)
	{
	}
}
