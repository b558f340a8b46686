// Stands in for the measurement SDK client and its remote service interface (obfuscated).
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.r_2;

import dynamic.ObjectWrapper;

public class MeasurementClient
{
	public static Service getService(MeasurementClient client)
	{
		return null;
	}

	public interface Service
	{
		void setUserId(String id, long time);

		void beginAdUnitExposure(String adUnitId, long time);

		void endAdUnitExposure(String adUnitId, long time);

		void setMeasurementEnabled(boolean enabled, long time);

		void clearMeasurementEnabled(long time);

		void setEventInterceptor(r_2 interceptor);

		void setUserProperty(String origin, String name, ObjectWrapper value, boolean flag, long time);

		void getUserProperties(String origin, String prefix, boolean flag, ResultCallback callback);

		void logHealthData(int level, String message, ObjectWrapper a, ObjectWrapper b, ObjectWrapper c);

		void performAction(Bundle bundle, ResultCallback callback, long time);

		void getMaxUserProperties(String origin, ResultCallback callback);

		void onActivityCreated(ObjectWrapper activity, Bundle state, long time);

		void onActivitySaveInstanceState(ObjectWrapper activity, ResultCallback callback, long time);
	}
}
