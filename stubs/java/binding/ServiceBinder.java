// Stands in for Play services' ConnectionTracker.
package binding;

import android.content.Context;
import android.content.ServiceConnection;

public class ServiceBinder
{
	public static ServiceBinder getInstance()
	{
		return null;
	}

	public void unbindService(Context context, ServiceConnection connection)
	{
	}
}
