// Stands in for Play services' ConnectionCallbacks.
package app.connection;

import android.os.Bundle;

public interface ConnectionCallback
{
	void onConnected(Bundle bundle);

	void onConnectionSuspended(int cause);
}
