// Stands in for an obfuscated Play services client built by GmsClientFactory.
package app.service;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.c_2;

import app.connection.ConnectionCallback;
import app.connection.ConnectionFailedListener;

public class ServiceClient
{
	public ServiceClient(Context context, Looper looper, c_2 settings, ConnectionCallback connectionCallbacks,
			ConnectionFailedListener connectionFailedListener)
	{
	}
}
