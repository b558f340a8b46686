// Stands in for Play services' ConnectionResult.
package com.google.android.gms.common;

import android.app.PendingIntent;

public class ConnectionResult
{
	public static final int SUCCESS = 0;

	public static final ConnectionResult RESULT_SUCCESS = new ConnectionResult(SUCCESS);

	private final int m_statusCode;

	public ConnectionResult(int statusCode)
	{
		m_statusCode = statusCode;
	}

	public int getErrorCode()
	{
		return m_statusCode;
	}

	/**
	 * Always false here, unlike Play services when a resolution exists.
	 */
	public boolean hasResolution()
	{
		return false;
	}

	public PendingIntent getResolution()
	{
		return null;
	}
}
