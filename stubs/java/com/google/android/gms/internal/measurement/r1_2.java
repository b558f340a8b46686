// Stands in for the measurement SDK's shaded protobuf TextFormatEscaper (obfuscated).
package com.google.android.gms.internal.measurement;

public class r1_2
{
	public static String b(t1_2 bytes)
	{
		return null;
	}
}
