package app.auth;

import com.google.android.gms.internal.firebase_auth_api.j3_2;
import com.google.android.gms.internal.firebase_auth_api.l3_2;
import com.google.android.gms.internal.firebase_auth_api.m7;
import com.google.android.gms.internal.firebase_auth_api.y7;

public final class HmacKeyBuilder extends y7<j3_2, HmacKeyBuilder> {
    private HmacKeyBuilder() {
        super(j3_2.zzc());
    }

    /**
     * The access argument is unused. Both constructors start from j3_2.zzc().
     */
    public HmacKeyBuilder(BuilderAccess access) {
        super(j3_2.zzc());
    }

    /**
     * While zzb is set, each setter runs zzo() and clears zzb before writing. Any new setter must
     * keep that step first.
     */
    public final HmacKeyBuilder setMfaInfo(m7 mfaInfo) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        j3_2.zzk(this.zza, mfaInfo);
        return this;
    }

    public final HmacKeyBuilder setMetadata(l3_2 metadata) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        j3_2.zzi(this.zza, metadata);
        return this;
    }

    public final HmacKeyBuilder setFlags(int flags) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        j3_2.zzh(this.zza, flags);
        return this;
    }
}
