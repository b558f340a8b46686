package app.auth;

import com.google.android.gms.internal.firebase_auth_api.a3_2;
import com.google.android.gms.internal.firebase_auth_api.p3_2;
import com.google.android.gms.internal.firebase_auth_api.y7;

public final class EciesAeadDemParamsBuilder extends y7<a3_2, EciesAeadDemParamsBuilder> {
    private EciesAeadDemParamsBuilder() {
        super(a3_2.zzb());
    }

    public final EciesAeadDemParamsBuilder setAeadDem(p3_2 aeadDem) {
        // When zzb is set, zzo() runs once and the flag is cleared before the first write.
        if (zzb) {
            zzo();
            zzb = false;
        }
        a3_2.zze(zza, aeadDem);
        return this;
    }

    /**
     * The accessor is not used. The builder starts from a3_2.zzb().
     */
    public EciesAeadDemParamsBuilder(BuilderAccess accessor) {
        super(a3_2.zzb());
    }
}
