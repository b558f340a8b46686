// Stands in for an obfuscated Firebase Auth SDK class (Tink EllipticCurves).
package com.google.android.gms.internal.firebase_auth_api;

import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;

public final class p4_2
{
	public static ECParameterSpec zzf(int curve)
	{
		return null;
	}

	public static ECPublicKey zze(int curve, byte[] x, byte[] y)
	{
		return null;
	}
}
