// Stands in for an obfuscated internal class of the measurement SDK.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public class f1_2
{
	public f1_2(Uri uri)
	{
	}

	public h1_2<Boolean> zzb(String name, boolean defaultValue)
	{
		return null;
	}
}
