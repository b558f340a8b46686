// Stands in for Play services' GoogleApi.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApi<O extends Api.ApiOptions>
{
	public GoogleApi(Context context, Api<O> api, O options, Settings settings)
	{
	}

	public static class Settings
	{
	}
}
