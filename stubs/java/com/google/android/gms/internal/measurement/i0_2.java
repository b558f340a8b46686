// Stands in for an obfuscated message class of the measurement SDK.
package com.google.android.gms.internal.measurement;

import java.util.List;

public class i0_2
{
	public static i0_2 zzo()
	{
		return null;
	}

	public static void zzp(i0_2 message, int index, h0_2 item)
	{
	}

	public static void zzq(i0_2 message)
	{
	}

	public int zzf()
	{
		return 0;
	}

	public h0_2 zzg(int index)
	{
		return null;
	}

	public List<z_2> zzh()
	{
		return null;
	}
}
