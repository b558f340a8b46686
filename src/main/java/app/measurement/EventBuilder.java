/*
 * Builder over a p0_2 message. Each mutator first checks the inherited zzb flag and, when it is
 * set, calls zzax and clears the flag, then writes into zza through a p0_2 static method and
 * returns this for chaining. Later mutators skip zzax until zzb is set again. Both constructors
 * start from p0_2.zzo(), and the public one ignores its BuilderAccess argument.
 */
package app.measurement;

public final class EventBuilder
    extends com.google.android.gms.internal.measurement.z1_2<com.google.android.gms.internal.measurement.p0_2, EventBuilder> {

  private EventBuilder() {
    super(com.google.android.gms.internal.measurement.p0_2.zzo());
  }

  public final EventBuilder setSource(String source) {
    // Every mutator repeats this check-then-clear before touching zza; a new mutator must run it
    // first as well.
    if (this.zzb) {
      this.zzax();
      this.zzb = false;
    }
    com.google.android.gms.internal.measurement.p0_2.zzp(this.zza, source);
    return this;
  }

  public final EventBuilder setOrigin(String origin) {
    if (this.zzb) {
      this.zzax();
      this.zzb = false;
    }
    com.google.android.gms.internal.measurement.p0_2.zzq(this.zza, origin);
    return this;
  }

  public final EventBuilder clearOrigin() {
    if (this.zzb) {
      this.zzax();
      this.zzb = false;
    }
    com.google.android.gms.internal.measurement.p0_2.zzr(this.zza);
    return this;
  }

  public final EventBuilder setTimestamp(long timestamp) {
    if (this.zzb) {
      this.zzax();
      this.zzb = false;
    }
    com.google.android.gms.internal.measurement.p0_2.zzs(this.zza, timestamp);
    return this;
  }

  public final EventBuilder clearTimestamp() {
    if (this.zzb) {
      this.zzax();
      this.zzb = false;
    }
    com.google.android.gms.internal.measurement.p0_2.zzt(this.zza);
    return this;
  }

  public final EventBuilder setValue(double value) {
    if (this.zzb) {
      this.zzax();
      this.zzb = false;
    }
    com.google.android.gms.internal.measurement.p0_2.zzu(this.zza, value);
    return this;
  }

  public final EventBuilder clearValue() {
    if (this.zzb) {
      this.zzax();
      this.zzb = false;
    }
    com.google.android.gms.internal.measurement.p0_2.zzv(this.zza);
    return this;
  }

  /**
   * A read only, so it skips the guard and never triggers zzax.
   */
  public final int getCount() {
    return this.zza.zzm();
  }

  /**
   * Passes other's zzaA() result into zzw with this builder's zza; a null other throws
   * NullPointerException when zzaA is called.
   */
  public final EventBuilder mergeFrom(EventBuilder other) {
    if (this.zzb) {
      this.zzax();
      this.zzb = false;
    }
    com.google.android.gms.internal.measurement.p0_2.zzw(this.zza, other.zzaA());
    return this;
  }

  /**
   * The items iterable is handed to zzx as given.
   */
  public final EventBuilder addAllItems(Iterable<? extends com.google.android.gms.internal.measurement.p0_2> items) {
    if (this.zzb) {
      this.zzax();
      this.zzb = false;
    }
    com.google.android.gms.internal.measurement.p0_2.zzx(this.zza, items);
    return this;
  }

  public final EventBuilder clearItems() {
    if (this.zzb) {
      this.zzax();
      this.zzb = false;
    }
    com.google.android.gms.internal.measurement.p0_2.zzy(this.zza);
    return this;
  }

  /**
   * The BuilderAccess argument is not used, so this behaves like the private constructor.
   */
  public EventBuilder(BuilderAccess event) {
    super(com.google.android.gms.internal.measurement.p0_2.zzo());
  }
}
