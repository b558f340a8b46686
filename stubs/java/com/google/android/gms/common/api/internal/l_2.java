// Stands in for an obfuscated internal class of Play services base.
package com.google.android.gms.common.api.internal;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public class l_2
{
	public static Context zaa(l_2 manager)
	{
		return null;
	}

	public static GoogleApiAvailability zab(l_2 manager)
	{
		return null;
	}
}
