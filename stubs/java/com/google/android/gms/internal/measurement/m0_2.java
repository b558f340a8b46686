// Stands in for an obfuscated message class of the measurement SDK.
package com.google.android.gms.internal.measurement;

public class m0_2
{
	public static m0_2 zzf()
	{
		return null;
	}

	public static void zzg(m0_2 message, int count)
	{
	}

	public static void zzh(m0_2 message, long timestamp)
	{
	}
}
