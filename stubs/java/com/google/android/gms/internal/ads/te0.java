// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class te0
{
	public void zzr(String event, JSONObject data)
	{
	}
}
