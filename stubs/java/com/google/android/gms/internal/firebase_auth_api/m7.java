// Stands in for an obfuscated Firebase Auth SDK class (protobuf ByteString).
package com.google.android.gms.internal.firebase_auth_api;

public abstract class m7
{
	public static final m7 zzb = null;

	public static int zzl(int start, int end, int size)
	{
		return end - start;
	}

	public static m7 zzp(String text)
	{
		return null;
	}

	public byte[] zzs()
	{
		return null;
	}
}
