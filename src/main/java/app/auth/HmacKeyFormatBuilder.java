/*
 * Fluent builder over a k3_2: each setter writes into the inherited zza through a static k3_2
 * method and returns this for chaining.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.k3_2;
import com.google.android.gms.internal.firebase_auth_api.l3_2;
import com.google.android.gms.internal.firebase_auth_api.y7;

public final class HmacKeyFormatBuilder extends y7<k3_2, HmacKeyFormatBuilder> {
    private HmacKeyFormatBuilder() {
        super(k3_2.zzc());
    }

    public final HmacKeyFormatBuilder setKeySize(int keySize) {
        // When the inherited zzb flag is set, zzo() runs once before the write and the flag is
        // cleared, so later setters write straight through.
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        // The key size is stored as given; no range check is made here.
        k3_2.zzh(this.zza, keySize);
        return this;
    }

    public final HmacKeyFormatBuilder setParams(l3_2 params) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        k3_2.zzg(this.zza, params);
        return this;
    }

    public HmacKeyFormatBuilder(BuilderAccess access) {
        super(k3_2.zzc());
    }
}
