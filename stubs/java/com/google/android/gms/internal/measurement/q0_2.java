// Stands in for an obfuscated message class of the measurement SDK.
package com.google.android.gms.internal.measurement;

public class q0_2
{
	public static q0_2 zzd()
	{
		return null;
	}

	public static void zze(q0_2 message, r0_2 item)
	{
	}

	public r0_2 zzb(int index)
	{
		return null;
	}
}
