/*
 * Fluent builder for an x2_2 message seeded from x2_2.zzc() that sets an m7 value and an int
 * version into zza. Each setter first calls zzo and clears zzb when zzb is set.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.m7;
import com.google.android.gms.internal.firebase_auth_api.x2_2;
import com.google.android.gms.internal.firebase_auth_api.y7;

public final class KeyValueBuilder extends y7<x2_2, KeyValueBuilder> {
    private KeyValueBuilder() {
        super(x2_2.zzc());
    }

    /**
     * The token argument is not read, so this builds the same starting message as the private
     * constructor.
     */
    public KeyValueBuilder(BuilderAccess token) {
        super(x2_2.zzc());
    }

    public final KeyValueBuilder setValue(m7 value) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        x2_2.zzg(this.zza, value);
        return this;
    }

    public final KeyValueBuilder setVersion(int version) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        x2_2.zzf(this.zza, version);
        return this;
    }
}
