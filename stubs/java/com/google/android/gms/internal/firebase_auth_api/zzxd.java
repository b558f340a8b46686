// Stands in for an obfuscated Firebase Auth SDK class (a parcelable).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zzxd
{
	public static final Parcelable.Creator<zzxd> CREATOR = null;
}
