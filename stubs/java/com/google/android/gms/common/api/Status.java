// Stands in for Play services' Status.
package com.google.android.gms.common.api;

import api.ApiResult;

public final class Status implements ApiResult
{
	private final int m_statusCode;

	public Status(int statusCode)
	{
		m_statusCode = statusCode;
	}

	public boolean isSuccess()
	{
		return m_statusCode <= 0;
	}
}
