// Stands in for the measurement SDK's service binder (obfuscated).
package analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.MeasurementRuntime;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzp;

/**
 * Every method here does nothing or returns null.
 */
public class MeasurementService
{
	public static MeasurementRuntime.Core zzx(MeasurementService service)
	{
		return null;
	}

	public static void zzy(MeasurementService service, zzas event, zzp app)
	{
	}

	public void zzb(zzas event, zzp app)
	{
	}

	public zzas zzc(zzas event, zzp app)
	{
		return null;
	}

	public void zzw(String name, Bundle params)
	{
	}
}
