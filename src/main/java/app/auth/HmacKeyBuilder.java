/*
 * Fluent builder over a j3_2 value started from j3_2.zzc(); each setter writes one property into
 * zza and returns the same builder for chaining.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.j3_2;
import com.google.android.gms.internal.firebase_auth_api.l3_2;
import com.google.android.gms.internal.firebase_auth_api.m7;
import com.google.android.gms.internal.firebase_auth_api.y7;

public final class HmacKeyBuilder extends y7<j3_2, HmacKeyBuilder> {
    private HmacKeyBuilder() {
        super(j3_2.zzc());
    }

    public HmacKeyBuilder(BuilderAccess access) {
        super(j3_2.zzc());
    }

    public final HmacKeyBuilder setKeyValue(m7 keyValue) {
        // Every setter runs this same guard first: while zzb is set, zzo is called once and zzb is
        // cleared, so later setters skip it.
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        j3_2.zzk(this.zza, keyValue);
        return this;
    }

    public final HmacKeyBuilder setParams(l3_2 params) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        j3_2.zzi(this.zza, params);
        return this;
    }

    public final HmacKeyBuilder setVersion(int version) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        j3_2.zzh(this.zza, version);
        return this;
    }
}
