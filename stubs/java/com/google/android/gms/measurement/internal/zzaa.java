// Stands in for the measurement SDK's ConditionalUserPropertyParcel.
package com.google.android.gms.measurement.internal;

public class zzaa
{
	public zzkq zzc;
}
