// Stands in for an obfuscated internal class of the Play services auth (Smart Lock credentials) SDK.
package com.google.android.gms.internal.auth_api;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;

public abstract class f_2
{
	public abstract void zzc(Status status, Credential credential);

	public abstract void zzc(Status status);

	public abstract void zzc(Status status, String s);
}
