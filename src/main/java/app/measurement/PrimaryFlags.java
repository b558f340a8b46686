package app.measurement;

import com.google.android.gms.internal.measurement.n1_2;

public final class PrimaryFlags implements FlagSupplier<FlagPair> {
    /**
     * Single shared instance that the static accessors read through.
     */
    private static final PrimaryFlags INSTANCE = new PrimaryFlags();

    private final FlagSupplier<FlagPair> delegate;

    public PrimaryFlags() {
        // Every read goes through delegate. This class keeps no flag values of its own.
        this.delegate = n1_2.zza(n1_2.zzb(new FlagPairImpl()));
    }

    public static boolean isPrimaryEnabled() {
        return INSTANCE.getFlags().isPrimaryEnabled();
    }

    @Override
    public final FlagPair getFlags() {
        return this.delegate.getFlags();
    }

    public static boolean isSecondaryEnabled() {
        return INSTANCE.getFlags().isSecondaryEnabled();
    }
}
