// Stands in for an obfuscated Firebase Auth SDK class (protobuf GeneratedMessageLite).
package com.google.android.gms.internal.firebase_auth_api;

import java.lang.reflect.Method;

public abstract class z7 implements c_2
{
	public j_2 zzc;

	public static Object zzD(Method method, Object message)
	{
		return null;
	}
}
