/*
 * Implements FirebaseRolloutConfig. isAvailable is constant true, while isRolloutEnabled reads,
 * through zze, the single Boolean flag that the static initializer creates once from an f1_2
 * factory for the measurement package.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.h1_2;

public final class FirebaseRolloutFlags implements FirebaseRolloutConfig {
    public static final h1_2<Boolean> rolloutEnabledFlag;

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final boolean isRolloutEnabled() {
        return rolloutEnabledFlag.zze().booleanValue();
    }

    static {
        f1_2 factory = new f1_2(FlagUris.forPackage("com.google.android.gms.measurement"));
        rolloutEnabledFlag = factory.zzb("measurement.client.firebase_feature_rollout.v1.enable", true);
    }
}
