// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.os.Parcelable;

public class zzbxd
{
	public static final Parcelable.Creator<zzbxd> CREATOR = null;
}
