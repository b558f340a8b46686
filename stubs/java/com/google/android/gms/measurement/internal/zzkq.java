// Stands in for the measurement SDK's UserAttributeParcel.
package com.google.android.gms.measurement.internal;

public class zzkq
{
	public Object zza()
	{
		return null;
	}
}
