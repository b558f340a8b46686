/*
 * Serves a Flag through one shared static instance, whose delegate wraps a new TertiaryFlagSetImpl
 * with n1_2.zzb then n1_2.zza; isEnabled reads through get.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.n1_2;

public final class TertiaryFlags implements ValueSupplier<Flag> {
    private static final TertiaryFlags INSTANCE = new TertiaryFlags();

    private final ValueSupplier<Flag> delegate;

    public TertiaryFlags() {
        this.delegate = n1_2.zza(n1_2.zzb(new TertiaryFlagSetImpl()));
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final Flag get() {
        return this.delegate.get();
    }
}
