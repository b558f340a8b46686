// Stands in for the measurement SDK's EventInterceptor.
package app.events;

import android.os.Bundle;

public interface EventInterceptor
{
	void interceptEvent(String origin, String name, Bundle params, long timestamp);
}
