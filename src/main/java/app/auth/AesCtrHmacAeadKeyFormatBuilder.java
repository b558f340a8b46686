/*
 * Fluent builder for a k2_2 message seeded from k2_2.zzb(). Its setters write an AES-CTR key
 * format and an HMAC key format into the message held in zza through k2_2's static writers, and
 * each returns the builder for chaining.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.k2_2;
import com.google.android.gms.internal.firebase_auth_api.k3_2;
import com.google.android.gms.internal.firebase_auth_api.m2_2;
import com.google.android.gms.internal.firebase_auth_api.y7;

public final class AesCtrHmacAeadKeyFormatBuilder extends y7<k2_2, AesCtrHmacAeadKeyFormatBuilder> {
    private AesCtrHmacAeadKeyFormatBuilder() {
        super(k2_2.zzb());
    }

    /**
     * The token argument is not read, so both constructors start from the same k2_2.zzb() value.
     */
    public AesCtrHmacAeadKeyFormatBuilder(BuilderAccess token) {
        super(k2_2.zzb());
    }

    public final AesCtrHmacAeadKeyFormatBuilder setAesCtrKeyFormat(m2_2 aesCtrKeyFormat) {
        // When zzb is set, zzo runs and zzb is cleared before the write, so a run of setter calls
        // triggers zzo at most once until zzb is set again.
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        k2_2.zzf(this.zza, aesCtrKeyFormat);
        return this;
    }

    public final AesCtrHmacAeadKeyFormatBuilder setHmacKeyFormat(k3_2 hmacKeyFormat) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        k2_2.zzg(this.zza, hmacKeyFormat);
        return this;
    }
}
