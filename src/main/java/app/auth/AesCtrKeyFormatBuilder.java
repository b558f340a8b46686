/*
 * Builds an m2_2 message on the y7 builder base: each setter writes one field into the held
 * message zza and returns this, so calls can be chained.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.m2_2;
import com.google.android.gms.internal.firebase_auth_api.n2_2;
import com.google.android.gms.internal.firebase_auth_api.y7;

public final class AesCtrKeyFormatBuilder extends y7<m2_2, AesCtrKeyFormatBuilder> {

    private AesCtrKeyFormatBuilder() {
        super(m2_2.zzc());
    }

    public final AesCtrKeyFormatBuilder setKeySize(int keySize) {
        // zzo() runs only while zzb is set, and clearing zzb right after means later setter calls
        // skip it and write straight into zza.
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        m2_2.zzh(this.zza, keySize);
        return this;
    }

    public final AesCtrKeyFormatBuilder setParams(n2_2 params) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        m2_2.zzg(this.zza, params);
        return this;
    }

    public AesCtrKeyFormatBuilder(BuilderAccess accessor) {
        super(m2_2.zzc());
    }
}
