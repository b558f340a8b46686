// Stands in for the measurement SDK's AppMetadata parcel.
package com.google.android.gms.measurement.internal;

public class zzp
{
}
