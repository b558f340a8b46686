/*
 * Backs AndroidIdFlag with two Boolean flags that the static initializer creates once, from an
 * f1_2 factory bound to the measurement package's flag URI. isEnabled reports only the
 * delete-feature flag read through zze, while the log flag is reachable only as a public field.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.h1_2;

public final class AndroidIdFlags implements AndroidIdFlag {
    public static final h1_2<Boolean> androidIdDeleteFlag;
    public static final h1_2<Boolean> androidIdLogFlag;

    @Override
    public final boolean isEnabled() {
        return androidIdDeleteFlag.zze().booleanValue();
    }

    static {
        f1_2 factory = new f1_2(FlagUris.forPackage("com.google.android.gms.measurement"));
        androidIdDeleteFlag = factory.zzb("measurement.androidId.delete_feature", true);
        androidIdLogFlag = factory.zzb("measurement.log_androidId_enabled", false);
    }
}
