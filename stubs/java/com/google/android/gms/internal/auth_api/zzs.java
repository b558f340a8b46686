// Stands in for an obfuscated internal class of the Play services auth (Smart Lock credentials) SDK.
package com.google.android.gms.internal.auth_api;

import com.google.android.gms.auth.api.credentials.Credential;

public class zzs
{
	public zzs(Credential credential)
	{
	}
}
