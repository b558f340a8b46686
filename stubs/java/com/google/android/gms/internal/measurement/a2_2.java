// Stands in for the measurement SDK's shaded protobuf GeneratedMessageLite (obfuscated).
package com.google.android.gms.internal.measurement;

import java.lang.reflect.Method;

public abstract class a2_2 implements d2_2
{
	public j2_2 zzc;

	public static Object zzbA(Method method, Object object)
	{
		return null;
	}
}
