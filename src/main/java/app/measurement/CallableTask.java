/*
 * A Callable over a j_2 source whose result is chosen by the kind fixed at construction.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
  public final int kind;
  public final com.google.android.gms.internal.measurement.j_2 source;

  public CallableTask(com.google.android.gms.internal.measurement.j_2 source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object call() throws Exception {
    // Kind 0 returns source.zzg(); any other kind, negatives included, wraps the source's zzc
    // field in a new CallResult.
    switch (this.kind) {
      case 0:
        return this.source.zzg();
      default:
        return new CallResult(this.source.zzc);
    }
  }
}
