/*
 * Adapts an EventObserver to the r_2 callback type: zzd forwards each event unchanged to onEvent,
 * and zze returns the observer's identity hash.
 */
package app.measurement;

import android.os.Bundle;

import app.events.EventObserver;

public final class ListenerAdapter extends com.google.android.gms.internal.measurement.r_2 {
  public final EventObserver listener;

  public ListenerAdapter(EventObserver listener) {
    this.listener = listener;
  }

  @Override
  public final void zzd(String origin, String name, Bundle data, long timestamp) {
    this.listener.onEvent(origin, name, data, timestamp);
  }

  @Override
  public final int zze() {
    return System.identityHashCode(this.listener);
  }
}
