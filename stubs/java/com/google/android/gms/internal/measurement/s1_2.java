// Stands in for the measurement SDK's shaded protobuf LiteralByteString (obfuscated).
package com.google.android.gms.internal.measurement;

public class s1_2 extends t1_2
{
	public byte[] a;
}
