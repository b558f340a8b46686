// Stands in for the measurement SDK's shaded protobuf MessageLite (obfuscated).
package com.google.android.gms.internal.measurement;

public interface d2_2
{
	d2_2 zzbL();

	int zzbw();

	t1_2 zzbo();
}
