/*
 * Exposes the boolean flag measurement.service.use_appinfo_modified, default true, through a flag
 * object bound to the measurement package's flag URI; isAvailable always returns true.
 */
package app.measurement;

public final class AppInfoFlag implements AppInfoConfig {
  public static final com.google.android.gms.internal.measurement.h1_2<Boolean> USE_APPINFO_MODIFIED =
      new com.google.android.gms.internal.measurement.f1_2(FlagUris.forPackage("com.google.android.gms.measurement"))
          .zzb("measurement.service.use_appinfo_modified", true);

  @Override
  public final boolean isAvailable() {
    return true;
  }

  @Override
  public final boolean isEnabled() {
    return USE_APPINFO_MODIFIED.zze().booleanValue();
  }
}
