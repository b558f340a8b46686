// Stands in for an obfuscated internal class of Play services base.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

import com.google.android.gms.common.api.GoogleApiClient;

import java.lang.ref.WeakReference;

import api.ApiResult;
import api.PendingResultValue;

public class c0_2
{
	public static Transform zac(c0_2 result)
	{
		return null;
	}

	public static Handler zad(c0_2 result)
	{
		return null;
	}

	public static void zaa(c0_2 result, ApiResult value)
	{
	}

	public static WeakReference<GoogleApiClient> zae(c0_2 result)
	{
		return null;
	}

	public interface Transform
	{
		PendingResultValue onSuccess(ApiResult result);
	}
}
