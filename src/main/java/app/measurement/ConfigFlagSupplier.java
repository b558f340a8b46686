/*
 * Supplies a ConfigFlag through a supplier that n1_2 builds around a DefaultConfigFlag; the static
 * INSTANCE lets callers query the current flag without making their own supplier.
 */
package app.measurement;

public final class ConfigFlagSupplier implements ValueSupplier<ConfigFlag> {

  private static final ConfigFlagSupplier INSTANCE = new ConfigFlagSupplier();

  private final ValueSupplier<ConfigFlag> supplier;

  public ConfigFlagSupplier() {
    this.supplier = com.google.android.gms.internal.measurement.n1_2.zza(com.google.android.gms.internal.measurement.n1_2.zzb(new DefaultConfigFlag()));
  }

  /**
   * Returns the supplied flag's isAvailable result, not its isEnabled result.
   */
  public static boolean isEnabled() {
    return INSTANCE.get().isAvailable();
  }

  @Override
  public final ConfigFlag get() {
    return supplier.get();
  }
}
