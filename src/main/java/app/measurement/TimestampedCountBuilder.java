/*
 * Fluent builder for an m0_2 message with a count and a timestamp, started from m0_2.zzf(). Both
 * setters run the zzb/zzax guard before writing through static m0_2 helpers, and both return this.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.z1_2;

public final class TimestampedCountBuilder extends z1_2<m0_2, TimestampedCountBuilder> {
    private TimestampedCountBuilder() {
        super(m0_2.zzf());
    }

    /**
     * The marker argument is not used; this builds the same starting message as the private
     * constructor.
     */
    public TimestampedCountBuilder(BuilderAccess marker) {
        super(m0_2.zzf());
    }

    public final TimestampedCountBuilder setCount(int count) {
        if(super.zzb) {
            super.zzax();
            super.zzb = false;
        }

        m0_2.zzg(super.zza, count);
        return this;
    }

    public final TimestampedCountBuilder setTimestamp(long timestamp) {
        if(super.zzb) {
            super.zzax();
            super.zzb = false;
        }

        m0_2.zzh(super.zza, timestamp);
        return this;
    }
}
