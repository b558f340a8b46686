// Stands in for an obfuscated Firebase Auth SDK class (its service client).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.RemoteException;
import com.google.android.gms.common.api.Api;
import app.auth.StatusCallback;

/**
 * Implements Api.AnyClient; zzq always returns null here, and Service declares ten remote calls,
 * each taking a request and StatusCallback.
 */
public class i5_2 implements Api.AnyClient
{
	public Service zzq()
	{
		return null;
	}

	public interface Service
	{
		void zzB(zznm request, StatusCallback callbacks) throws RemoteException;

		void zzE(zzns request, StatusCallback callbacks) throws RemoteException;

		void zze(zzls request, StatusCallback callbacks) throws RemoteException;

		void zzj(zzmc request, StatusCallback callbacks) throws RemoteException;

		void zzn(zzmk request, StatusCallback callbacks) throws RemoteException;

		void zzo(zzmm request, StatusCallback callbacks) throws RemoteException;

		void zzr(Object request, StatusCallback callbacks) throws RemoteException;

		void zzu(Object request, StatusCallback callbacks) throws RemoteException;

		void zzv(Object request, StatusCallback callbacks) throws RemoteException;

		void zzz(Object request, StatusCallback callbacks) throws RemoteException;
	}
}
