package app.measurement;

import com.google.android.gms.internal.measurement.n1_2;

public final class TertiaryFlags implements FlagSupplier<TertiaryFlagSet> {
    /**
     * Single shared instance behind the static isEnabled.
     */
    private static final TertiaryFlags INSTANCE = new TertiaryFlags();

    private final FlagSupplier<TertiaryFlagSet> delegate;

    public TertiaryFlags() {
        this.delegate = n1_2.zza(n1_2.zzb(new TertiaryFlagSetImpl()));
    }

    /**
     * Reads through the shared instance on each call.
     */
    public static boolean isEnabled() {
        return INSTANCE.getFlags().isEnabled();
    }

    @Override
    public final TertiaryFlagSet getFlags() {
        return this.delegate.getFlags();
    }
}
