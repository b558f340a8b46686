// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.view.View;

public class wf
{
	public void zzb(View view)
	{
	}
}
