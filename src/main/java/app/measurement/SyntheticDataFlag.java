/*
 * Flag backed by the boolean setting measurement.collection.synthetic_data_mitigation for the
 * com.google.android.gms.measurement package, defaulting to false. isEnabled reads its current
 * value through zze() on each call.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.h1_2;

public final class SyntheticDataFlag implements Flag {
    public static final h1_2<Boolean> syntheticDataFlag;

    static {
        syntheticDataFlag = new f1_2(FlagUris.forPackage("com.google.android.gms.measurement")).zzb("measurement.collection.synthetic_data_mitigation", false);
    }

    @Override
    public final boolean isEnabled() {
        return SyntheticDataFlag.syntheticDataFlag.zze().booleanValue();
    }
}
