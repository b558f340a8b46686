// Stands in for an obfuscated Firebase Auth SDK class (protobuf Utf8).
package com.google.android.gms.internal.firebase_auth_api;

public final class q_2
{
	public static int a(byte[] bytes, int index, int limit)
	{
		return 0;
	}
}
