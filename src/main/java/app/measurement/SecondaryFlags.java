/*
 * Serves a FlagPair through one shared static instance, whose delegate wraps a new
 * SecondaryFlagPairImpl with n1_2.zzb and then n1_2.zza; get forwards to that delegate.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.n1_2;

public final class SecondaryFlags implements ValueSupplier<FlagPair> {
    private static final SecondaryFlags INSTANCE = new SecondaryFlags();

    private final ValueSupplier<FlagPair> delegate;

    public SecondaryFlags() {
        this.delegate = n1_2.zza(n1_2.zzb(new SecondaryFlagPairImpl()));
    }

    /**
     * Reads the primary flag, discards the value and returns true regardless.
     */
    public static boolean refresh() {
        INSTANCE.get().isPrimaryEnabled();
        return true;
    }

    @Override
    public final FlagPair get() {
        return this.delegate.get();
    }

    public static boolean isEnabledSecondary() {
        return INSTANCE.get().isSecondaryEnabled();
    }
}
