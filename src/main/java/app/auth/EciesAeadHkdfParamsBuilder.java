/*
 * Fluent builder for a c3_2 value, started from c3_2.zzd(): setDemParams takes an a3_2,
 * setEcPointFormat a z2_2 and setKemParams an f3_2, and each stores its part in the inherited zza
 * through a static c3_2 method and returns this. A setter first calls zzo() and clears zzb when
 * that inherited flag is set. KeyTypeFactory later reads the f3_2 part back through zzf().
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.a3_2;
import com.google.android.gms.internal.firebase_auth_api.c3_2;
import com.google.android.gms.internal.firebase_auth_api.f3_2;
import com.google.android.gms.internal.firebase_auth_api.y7;
import com.google.android.gms.internal.firebase_auth_api.z2_2;

public final class EciesAeadHkdfParamsBuilder
        extends y7<c3_2, EciesAeadHkdfParamsBuilder> {
    private EciesAeadHkdfParamsBuilder() {
        super(c3_2.zzd());
    }

    public final EciesAeadHkdfParamsBuilder setDemParams(a3_2 demParams) {
        if (this.zzb) {
            this.zzo();
            this.zzb = false;
        }
        c3_2.zzh(this.zza, demParams);
        return this;
    }

    public final EciesAeadHkdfParamsBuilder setEcPointFormat(z2_2 ecPointFormat) {
        if (this.zzb) {
            this.zzo();
            this.zzb = false;
        }
        c3_2.zzi(this.zza, ecPointFormat);
        return this;
    }

    public final EciesAeadHkdfParamsBuilder setKemParams(f3_2 kemParams) {
        if (this.zzb) {
            this.zzo();
            this.zzb = false;
        }
        c3_2.zzg(this.zza, kemParams);
        return this;
    }

    public EciesAeadHkdfParamsBuilder(BuilderAccess access) {
        super(c3_2.zzd());
    }
}
