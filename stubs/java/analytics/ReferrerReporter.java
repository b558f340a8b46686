// Stands in for the measurement SDK's install referrer reporter (obfuscated).
package analytics;

import com.google.android.gms.measurement.internal.MeasurementRuntime;

public class ReferrerReporter
{
	public MeasurementRuntime zza;
}
