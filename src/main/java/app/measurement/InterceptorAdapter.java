package app.measurement;

import android.os.Bundle;

import app.events.EventInterceptor;

public final class InterceptorAdapter extends com.google.android.gms.internal.measurement.r_2 {
  public final EventInterceptor interceptor;

  public InterceptorAdapter(EventInterceptor interceptor) {
    this.interceptor = interceptor;
  }

  @Override
  public final void zzd(String str, String str2, Bundle bundle, long j) {
    this.interceptor.interceptEvent(str, str2, bundle, j);
  }

  /**
   * Returns the wrapped interceptor's identity hash, so adapters around the same interceptor
   * report the same value.
   */
  @Override
  public final int zze() {
    return System.identityHashCode(this.interceptor);
  }
}
