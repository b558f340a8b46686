// Stands in for an obfuscated internal class of the Play services auth (Smart Lock credentials) SDK.
package com.google.android.gms.internal.auth_api;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.ApiResult;

public abstract class d_2<R extends ApiResult> extends BasePendingResult<R> implements q3.c_2<R>
{
	public d_2(GoogleApiClient client)
	{
		super(client);
	}

	public abstract void a(Context context, g_2 service) throws RemoteException;
}
