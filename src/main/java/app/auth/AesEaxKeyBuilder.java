/*
 * Fluent builder for an o2_2 value: both constructors start from o2_2.zzc(), and each setter
 * stores one field (key value, params or version) in the inherited zza through a static o2_2
 * method and returns this for chaining. Before writing, a setter calls zzo() and clears zzb when
 * that inherited flag is set, so only the first write after the flag is raised makes that call.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.m7;
import com.google.android.gms.internal.firebase_auth_api.o2_2;
import com.google.android.gms.internal.firebase_auth_api.q2_2;
import com.google.android.gms.internal.firebase_auth_api.y7;

public final class AesEaxKeyBuilder
        extends y7<o2_2, AesEaxKeyBuilder> {
    private AesEaxKeyBuilder() {
        super(o2_2.zzc());
    }

    public final AesEaxKeyBuilder setKeyValue(m7 keyValue) {
        if (this.zzb) {
            this.zzo();
            this.zzb = false;
        }
        o2_2.zzi(this.zza, keyValue);
        return this;
    }

    public final AesEaxKeyBuilder setParams(q2_2 params) {
        if (this.zzb) {
            this.zzo();
            this.zzb = false;
        }
        o2_2.zzh(this.zza, params);
        return this;
    }

    public final AesEaxKeyBuilder setVersion(int version) {
        if (this.zzb) {
            this.zzo();
            this.zzb = false;
        }
        o2_2.zzg(this.zza, version);
        return this;
    }

    /**
     * The BuilderAccess argument is ignored.
     */
    public AesEaxKeyBuilder(BuilderAccess access) {
        super(o2_2.zzc());
    }
}
