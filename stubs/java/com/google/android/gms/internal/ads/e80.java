// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;

public class e80
{
	public void zzh(Bitmap bitmap)
	{
	}
}
