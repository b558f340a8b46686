// Stands in for an obfuscated internal class of Play services base.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import app.connection.ApiKey;

public class k0_2
{
	public boolean isConnected()
	{
		return false;
	}

	public static Lock zaa(k0_2 client)
	{
		return null;
	}

	public static boolean zaa(k0_2 client, l0_2 api, ConnectionResult result)
	{
		return false;
	}

	public static boolean zab(k0_2 client)
	{
		return false;
	}

	public static void zab(k0_2 client, Map<ApiKey<?>, ConnectionResult> results)
	{
	}

	public static Map<ApiKey<?>, ConnectionResult> zad(k0_2 client)
	{
		return null;
	}

	public static boolean zae(k0_2 client)
	{
		return false;
	}

	public static ConnectionResult zaf(k0_2 client)
	{
		return null;
	}

	public static Map<ApiKey<?>, ConnectionResult> zag(k0_2 client)
	{
		return null;
	}

	public static void zai(k0_2 client)
	{
	}

	public static void zaj(k0_2 client)
	{
	}

	public static Condition zal(k0_2 client)
	{
		return null;
	}

	public static Map<Object, l0_2> zam(k0_2 client)
	{
		return null;
	}
}
