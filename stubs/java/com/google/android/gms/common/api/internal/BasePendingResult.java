// Stands in for Play services' BasePendingResult.
package com.google.android.gms.common.api.internal;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import api.ApiResult;
import api.PendingResultValue;

public abstract class BasePendingResult<R extends ApiResult> extends PendingResultValue<R>
{
	public static final ThreadLocal<Boolean> zado = new ThreadLocal<>();

	public BasePendingResult(GoogleApiClient client)
	{
	}

	public BasePendingResult(Looper looper)
	{
	}

	public abstract R createFailedResult(Status status);

	/**
	 * Discards the result, unlike Play services, which delivers it to waiting callbacks.
	 */
	public void setResult(R result)
	{
	}
}
