// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class ra0
{
	public static void zzd(String msg)
	{
	}

	public static void zzg(String msg, Throwable t)
	{
	}

	public static void zzj(String msg, Throwable t)
	{
	}

	public static void zzl(String msg, Throwable t)
	{
	}

	public static void zzi(String msg)
	{
	}
}
