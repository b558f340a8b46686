// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;

public class zzm
{
	public static void zza(Context context, AdOverlayInfoParcel info, boolean first)
	{
	}
}
