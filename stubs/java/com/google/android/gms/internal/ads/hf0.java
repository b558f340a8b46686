// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class hf0
{
	public void zzu(Map map)
	{
	}
}
