// Stands in for an obfuscated internal class of the measurement SDK.
package com.google.android.gms.internal.measurement;

public class j_2
{
	public Object zzc;

	public Object zzg()
	{
		return null;
	}
}
