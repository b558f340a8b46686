/*
 * Serves a FlagPair through one shared static instance, whose delegate wraps a new FlagPairImpl
 * with n1_2.zzb and then n1_2.zza. get forwards to that delegate, and both static helpers read
 * their flag through it.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.n1_2;

public final class PrimaryFlags implements ValueSupplier<FlagPair> {
    private static final PrimaryFlags INSTANCE = new PrimaryFlags();

    private final ValueSupplier<FlagPair> delegate;

    public PrimaryFlags() {
        this.delegate = n1_2.zza(n1_2.zzb(new FlagPairImpl()));
    }

    public static boolean isPrimaryEnabled() {
        return INSTANCE.get().isPrimaryEnabled();
    }

    @Override
    public final FlagPair get() {
        return this.delegate.get();
    }

    public static boolean isSecondaryEnabled() {
        return INSTANCE.get().isSecondaryEnabled();
    }
}
