// Stands in for Play services' AvailabilityException (obfuscated name).
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.l0_2;

import java.util.Map;

import app.connection.ApiKey;

public class b_2 extends Exception
{
	/**
	 * Gives null in this stub, while Play services returns that API's result and throws if the API
	 * is absent.
	 */
	public ConnectionResult getConnectionResult(l0_2 api)
	{
		return null;
	}

	public Map<ApiKey<?>, ConnectionResult> zaj()
	{
		return null;
	}
}
