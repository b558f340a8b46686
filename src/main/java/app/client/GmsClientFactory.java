/*
 * Builds the ServiceClient for a Google Play services API that takes no options. The framework
 * calls buildClient with a context, looper, client settings and connection callbacks, and every
 * argument except the unused options object goes straight into the ServiceClient constructor.
 */
package app.client;

import android.content.Context;
import android.os.Looper;

import app.connection.ConnectionCallback;
import app.connection.ConnectionFailedListener;
import app.service.ServiceClient;

public final class GmsClientFactory
    extends com.google.android.gms.common.api.Api.AbstractClientBuilder<ServiceClient, com.google.android.gms.common.api.Api.ApiOptions.NoOptions> {
  @Override
  public final ServiceClient buildClient(Context context,
                                         Looper looper,
                                         com.google.android.gms.common.internal.c_2 settings,
                                         com.google.android.gms.common.api.Api.ApiOptions.NoOptions options,
                                         ConnectionCallback connectionCallbacks,
                                         ConnectionFailedListener connectionFailedListener) {
    // A new client is made on each call, and nothing is cached here.
    return new ServiceClient(context, looper, settings, connectionCallbacks, connectionFailedListener);
  }
}
