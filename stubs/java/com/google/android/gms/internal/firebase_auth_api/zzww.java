// Stands in for an obfuscated Firebase Auth SDK class (a parcelable).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public class zzww
{
	public static final Parcelable.Creator<zzww> CREATOR = null;
}
