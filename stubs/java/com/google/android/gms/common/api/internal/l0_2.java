// Stands in for an obfuscated internal class of Play services base.
package com.google.android.gms.common.api.internal;

import app.connection.ApiKey;

public class l0_2
{
	public ApiKey<?> getApiKey()
	{
		return null;
	}
}
