// Stands in for an obfuscated Firebase Auth SDK class (protobuf and Tink helpers).
package com.google.android.gms.internal.firebase_auth_api;

public final class p_2
{
	public static String c(m7 bytes)
	{
		return null;
	}

	public static int j(int curveType)
	{
		return 0;
	}

	public static String b(i3_2 hashType)
	{
		return null;
	}

	public static int m(z2_2 pointFormat)
	{
		return 0;
	}
}
