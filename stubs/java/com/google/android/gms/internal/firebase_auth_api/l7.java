// Stands in for an obfuscated Firebase Auth SDK class (protobuf LiteralByteString).
package com.google.android.gms.internal.firebase_auth_api;

public class l7 extends m7
{
	protected final byte[] a;

	public l7(byte[] bytes)
	{
		a = bytes;
	}

	public byte zza(int index)
	{
		return 0;
	}

	public byte zzb(int index)
	{
		return 0;
	}

	public int zzd()
	{
		return 0;
	}

	public int a()
	{
		return 0;
	}

	public void zze(byte[] target, int sourceOffset, int targetOffset, int count)
	{
	}
}
