// Stands in for the measurement SDK's OnEventListener.
package app.events;

import android.os.Bundle;

public interface EventObserver
{
	void onEvent(String origin, String name, Bundle params, long timestamp);
}
