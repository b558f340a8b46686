// Stands in for the measurement SDK's shaded protobuf ByteString (obfuscated).
package com.google.android.gms.internal.measurement;

public class t1_2
{
	public static final t1_2 zzb = new t1_2();

	public static t1_2 zzk(String text)
	{
		return null;
	}
}
