// Stands in for an obfuscated internal class of the Play services auth (Smart Lock credentials) SDK.
package com.google.android.gms.internal.auth_api;

import android.os.RemoteException;

import com.google.android.gms.auth.api.credentials.CredentialRequest;

public interface g_2
{
	void zzc(f_2 callbacks, zzy request) throws RemoteException;

	void zzc(f_2 callbacks, zzs request) throws RemoteException;

	void zzc(f_2 callbacks, CredentialRequest request) throws RemoteException;
}
