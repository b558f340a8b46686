/*
 * Adapts an EventInterceptor to the r_2 callback type: zzd forwards each event's origin, name,
 * params and timestamp unchanged, and zze reports the interceptor's identity.
 */
package app.measurement;

import android.os.Bundle;

import app.events.EventInterceptor;

public final class InterceptorAdapter extends com.google.android.gms.internal.measurement.r_2 {
  public final EventInterceptor interceptor;

  public InterceptorAdapter(EventInterceptor interceptor) {
    this.interceptor = interceptor;
  }

  @Override
  public final void zzd(String origin, String name, Bundle params, long timestamp) {
    this.interceptor.interceptEvent(origin, name, params, timestamp);
  }

  @Override
  public final int zze() {
    // Two adapters wrapping the same interceptor return the same value here.
    return System.identityHashCode(this.interceptor);
  }
}
