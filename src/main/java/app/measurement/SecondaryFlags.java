package app.measurement;

import com.google.android.gms.internal.measurement.n1_2;

public final class SecondaryFlags implements FlagSupplier<SecondaryFlagPair> {
    private static final SecondaryFlags INSTANCE = new SecondaryFlags();

    private final FlagSupplier<SecondaryFlagPair> delegate;

    public SecondaryFlags() {
        this.delegate = n1_2.zza(n1_2.zzb(new SecondaryFlagPairImpl()));
    }

    /**
     * Reads isPrimaryEnabled and discards the result. Always returns true.
     */
    public static boolean refresh() {
        SecondaryFlags flags = INSTANCE;
        flags.getFlags().isPrimaryEnabled();
        return true;
    }

    @Override
    public final SecondaryFlagPair getFlags() {
        return this.delegate.getFlags();
    }

    /**
     * Reads through the shared instance on each call.
     */
    public static boolean isEnabledSecondary() {
        return INSTANCE.getFlags().isSecondaryEnabled();
    }
}
