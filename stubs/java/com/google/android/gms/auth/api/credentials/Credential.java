// Stands in for Play services' Smart Lock Credential.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;

public class Credential
{
	public static final Parcelable.Creator<Credential> CREATOR = null;
}
