// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.ld0;

import dynamic.AdLoadConfig;

public class zzs
{
	public static void zzb()
	{
	}

	public static Reporter zzg()
	{
		return null;
	}

	public static Loader zzr()
	{
		return null;
	}

	public static Tracker zzy()
	{
		return null;
	}

	public interface Reporter
	{
		Settings zza();

		void zzg(Throwable t, String where);
	}

	public interface Settings
	{
		void zze(String s);
	}

	public interface Loader
	{
		void zzi(AdLoadConfig config);
	}

	public interface Tracker
	{
		void zzb(ld0 item);
	}
}
