// Stands in for an obfuscated message class of the measurement SDK.
package com.google.android.gms.internal.measurement;

import java.util.List;

/**
 * Static methods store nothing, and every method returning a value gives null, zero or false.
 */
public class n0_2
{
	public static n0_2 zzm()
	{
		return null;
	}

	public static void zzn(n0_2 message, int index, p0_2 event)
	{
	}

	public static void zzo(n0_2 message, p0_2 event)
	{
	}

	public static void zzp(n0_2 message, Iterable<? extends p0_2> events)
	{
	}

	public static void zzq(n0_2 message)
	{
	}

	public static void zzr(n0_2 message, int index)
	{
	}

	public static void zzs(n0_2 message, String name)
	{
	}

	public static void zzt(n0_2 message, long time)
	{
	}

	public static void zzu(n0_2 message, long duration)
	{
	}

	public List<p0_2> zza()
	{
		return null;
	}

	public int zzb()
	{
		return 0;
	}

	public p0_2 zzc(int index)
	{
		return null;
	}

	public String zzd()
	{
		return null;
	}

	public boolean zze()
	{
		return false;
	}

	public long zzf()
	{
		return 0;
	}

	public long zzh()
	{
		return 0;
	}
}
