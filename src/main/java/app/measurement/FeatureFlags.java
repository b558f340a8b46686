/*
 * Singleton supplier of FeatureFlag values. The static INSTANCE wraps a FeatureFlagValuesImpl
 * through two n1_2 helpers, and isEnabled() reads the current FeatureFlag from that provider on
 * every call.
 */
package app.measurement;

public final class FeatureFlags implements ValueSupplier<FeatureFlag> {
    private static final FeatureFlags INSTANCE;
    private final ValueSupplier<FeatureFlag> provider;

    static {
        INSTANCE = new FeatureFlags();
    }

    public FeatureFlags() {
        this.provider = com.google.android.gms.internal.measurement.n1_2.zza(com.google.android.gms.internal.measurement.n1_2.zzb(new FeatureFlagValuesImpl()));
    }

    public static boolean isEnabled() {
        return FeatureFlags.INSTANCE.get().isEnabled();
    }

    @Override
    public final FeatureFlag get() {
        return this.provider.get();
    }
}
