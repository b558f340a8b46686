// Stands in for an obfuscated message class of the measurement SDK.
package com.google.android.gms.internal.measurement;

public class j0_2
{
	public static j0_2 zzc()
	{
		return null;
	}
}
