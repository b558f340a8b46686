/*
 * Extends z1_2 for j0_2. Both constructors pass j0_2.zzc() to z1_2 and differ only in visibility
 * and parameter.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.z1_2;

public final class ConfigBuilder extends z1_2<j0_2,ConfigBuilder> {
    private ConfigBuilder() {
        super(j0_2.zzc());
    }

    public ConfigBuilder(BuilderAccess event) {
        super(j0_2.zzc());
    }
}
