// Stands in for Play services' GoogleApiAvailability: services are always available.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleFragment;

import app.connection.CallbackTask;

public class GoogleApiAvailability
{
	private static final GoogleApiAvailability s_instance = new GoogleApiAvailability();

	public static GoogleApiAvailability getInstance()
	{
		return s_instance;
	}

	public int isGooglePlayServicesAvailable(Context context)
	{
		return ConnectionResult.SUCCESS;
	}

	/**
	 * False for every code, unlike Play services, which treats missing or outdated services as
	 * resolvable.
	 */
	public boolean isUserResolvableError(int errorCode)
	{
		return false;
	}

	public void cancelAvailabilityErrorNotifications(Context context)
	{
	}

	public boolean zaa(Activity activity, LifecycleFragment fragment, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener)
	{
		return false;
	}

	public void zaa(Context context, CallbackTask callback)
	{
	}
}
