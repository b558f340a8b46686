// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public class to2 implements Iterable<Object>
{
	public to2(int kind)
	{
	}

	public Iterator<Object> iterator()
	{
		return null;
	}
}
