// Stands in for Play services' ConnectionCallbacks, which the decompiled files also name common.api.d_2.b_2.
package app.connection;

import android.os.Bundle;

public interface ConnectionCallback
{
	void onConnected(Bundle bundle);

	void onConnectionSuspended(int cause);
}
