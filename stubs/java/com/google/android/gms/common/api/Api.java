// Stands in for Play services' Api.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.c_2;

import app.connection.ConnectionCallback;
import app.connection.ConnectionFailedListener;

public class Api<O>
{
	public <C> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey)
	{
	}

	public interface AnyClient
	{
	}

	public interface ApiOptions
	{
		final class NoOptions implements ApiOptions
		{
		}
	}

	public static class ClientKey<C>
	{
	}

	public abstract static class AbstractClientBuilder<C, O>
	{
		/**
		 * Returns null unless overridden; the Play services base class throws
		 * UnsupportedOperationException instead.
		 */
		public C buildClient(Context context, Looper looper, c_2 settings, O options,
				ConnectionCallback connectionCallbacks, ConnectionFailedListener connectionFailedListener)
		{
			return null;
		}
	}
}
