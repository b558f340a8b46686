// Stands in for the measurement SDK's service client (obfuscated).
package com.google.android.gms.measurement.internal;

public class q_2
{
	public MeasurementRuntime zzs;

	public static e_2 zzM(q_2 client)
	{
		return null;
	}

	public static void zzN(q_2 client)
	{
	}
}
