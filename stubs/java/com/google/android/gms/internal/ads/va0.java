// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;

import java.util.function.Function;

public class va0
{
	public static Object zza(Context context, String className, Function<IBinder, ?> creator) throws ua0
	{
		return null;
	}
}
