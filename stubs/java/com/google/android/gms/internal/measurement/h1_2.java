// Stands in for an obfuscated internal class of the measurement SDK.
package com.google.android.gms.internal.measurement;

public class h1_2<T>
{
	public T zze()
	{
		return null;
	}
}
