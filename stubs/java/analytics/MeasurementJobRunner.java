// Stands in for the measurement SDK's job service runner (obfuscated).
package analytics;

import android.app.job.JobParameters;

import com.google.android.gms.measurement.internal.i_2;

public class MeasurementJobRunner
{
	public void zzi(i_2 callback, JobParameters params)
	{
	}
}
