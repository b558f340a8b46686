// Stands in for the measurement SDK's event handler proxy stub (obfuscated).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public abstract class r_2
{
	public abstract void zzd(String origin, String name, Bundle params, long timestamp);

	public abstract int zze();
}
