// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import sdk.MeasurementSdk;

public class o00
{
	public o00(MeasurementSdk sdk)
	{
	}
}
