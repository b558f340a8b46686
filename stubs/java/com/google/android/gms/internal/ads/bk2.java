// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public class bk2<T>
{
	public static final bk2<Cipher> zza = new bk2<>();

	public T zza(String algorithm) throws GeneralSecurityException
	{
		return null;
	}
}
