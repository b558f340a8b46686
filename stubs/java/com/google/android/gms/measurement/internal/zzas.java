// Stands in for the measurement SDK's EventParcel.
package com.google.android.gms.measurement.internal;

public class zzas
{
}
