// Stands in for the measurement SDK's Suppliers (obfuscated).
package com.google.android.gms.internal.measurement;

import app.measurement.ValueSupplier;

public class n1_2
{
	public static <T> ValueSupplier<T> zza(ValueSupplier<T> supplier)
	{
		return supplier;
	}

	public static <T> ValueSupplier<T> zzb(T instance)
	{
		return () -> instance;
	}
}
