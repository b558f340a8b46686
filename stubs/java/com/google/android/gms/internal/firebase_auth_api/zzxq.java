// Stands in for an obfuscated Firebase Auth SDK class (a parcelable).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zzxq
{
	public static final Parcelable.Creator<zzxq> CREATOR = null;

	public void zzb(boolean value)
	{
	}
}
