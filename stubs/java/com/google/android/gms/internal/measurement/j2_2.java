// Stands in for the measurement SDK's shaded protobuf UnknownFieldSetLite (obfuscated).
package com.google.android.gms.internal.measurement;

public class j2_2
{
	public void zzg(StringBuilder sb, int indent)
	{
	}
}
