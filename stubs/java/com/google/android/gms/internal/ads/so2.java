// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public class so2 implements Iterator<Object>
{
	public so2(int kind)
	{
	}

	public boolean hasNext()
	{
		return false;
	}

	public Object next()
	{
		return null;
	}
}
