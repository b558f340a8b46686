/*
 * Implements Flag with a single Boolean that the static initializer creates once through an f1_2
 * factory for the measurement package; isEnabled returns that flag's value read through zze.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.h1_2;

public final class RejectBlankUserIdFlags implements Flag {
    public static final h1_2<Boolean> rejectBlankUserIdFlag;

    @Override
    public final boolean isEnabled() {
        return rejectBlankUserIdFlag.zze().booleanValue();
    }

    static {
        f1_2 factory = new f1_2(FlagUris.forPackage("com.google.android.gms.measurement"));
        rejectBlankUserIdFlag = factory.zzb("measurement.client.reject_blank_user_id", true);
    }
}
