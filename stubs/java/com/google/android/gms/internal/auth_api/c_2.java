// Stands in for an obfuscated internal class of the Play services auth (Smart Lock credentials) SDK.
package com.google.android.gms.internal.auth_api;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public class c_2 extends d_2<Status>
{
	public c_2(GoogleApiClient client)
	{
		super(client);
	}

	public Status createFailedResult(Status status)
	{
		return status;
	}

	public void a(Context context, g_2 service)
	{
	}
}
