// Stands in for Play services' GoogleApiClient.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.c0_2;

import api.ApiResult;
import api.PendingResultValue;

public abstract class GoogleApiClient
{
	/**
	 * Hands the call back unrun; Play services' base class throws UnsupportedOperationException.
	 */
	public <R extends ApiResult> PendingResultValue<R> enqueue(BasePendingResult<R> call)
	{
		return call;
	}

	public <R extends ApiResult> PendingResultValue<R> execute(BasePendingResult<R> call)
	{
		return call;
	}

	public <C> C getClient(Api.ClientKey<C> key)
	{
		return null;
	}

	public Context getContext()
	{
		return null;
	}

	public void zab(c0_2 result)
	{
	}
}
