/*
 * Exposes the boolean flag measurement.integration.disable_firebase_instance_id, default false,
 * through a flag object bound to the measurement package's flag URI; isEnabled returns its value
 * and isAvailable is always true.
 */
package app.measurement;

public final class InstanceIdFlag implements InstanceIdConfig {
  public static final com.google.android.gms.internal.measurement.h1_2<Boolean> DISABLE_FIREBASE_INSTANCE_ID =
      new com.google.android.gms.internal.measurement.f1_2(FlagUris.forPackage("com.google.android.gms.measurement"))
          .zzb("measurement.integration.disable_firebase_instance_id", false);

  @Override
  public final boolean isAvailable() {
    return true;
  }

  @Override
  public final boolean isEnabled() {
    return DISABLE_FIREBASE_INSTANCE_ID.zze().booleanValue();
  }
}
