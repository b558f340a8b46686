// Stands in for an obfuscated message class of the measurement SDK.
package com.google.android.gms.internal.measurement;

/**
 * Static methods store nothing, zzo gives null and zzm gives zero.
 */
public class p0_2
{
	public static p0_2 zzo()
	{
		return null;
	}

	public static void zzp(p0_2 message, String source)
	{
	}

	public static void zzq(p0_2 message, String origin)
	{
	}

	public static void zzr(p0_2 message)
	{
	}

	public static void zzs(p0_2 message, long timestamp)
	{
	}

	public static void zzt(p0_2 message)
	{
	}

	public static void zzu(p0_2 message, double value)
	{
	}

	public static void zzv(p0_2 message)
	{
	}

	public static void zzw(p0_2 message, p0_2 other)
	{
	}

	public static void zzx(p0_2 message, Iterable<? extends p0_2> items)
	{
	}

	public static void zzy(p0_2 message)
	{
	}

	public int zzm()
	{
		return 0;
	}
}
