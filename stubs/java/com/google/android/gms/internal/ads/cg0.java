// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class cg0
{
	public static dg0 zzb(IBinder binder)
	{
		return null;
	}
}
