// Stands in for an obfuscated internal class of Play services base.
package com.google.android.gms.common.api.internal;

public class o_2
{
	public static void zaa(o_2 manager)
	{
	}
}
