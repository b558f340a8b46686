// Stands in for the measurement SDK's AppMeasurementSdk.
package sdk;

import android.content.Context;
import android.os.Bundle;

public class MeasurementSdk
{
	public static MeasurementSdk getInstance(Context context, String origin, String logTag, String appId, Bundle params)
	{
		return null;
	}
}
