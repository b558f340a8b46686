/*
 * Fluent builder over an h2_2: setKeySize and setParams write into the inherited zza through
 * static h2_2 methods and return this for chaining.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.h2_2;
import com.google.android.gms.internal.firebase_auth_api.i2_2;
import com.google.android.gms.internal.firebase_auth_api.y7;

public final class SettingsBuilder extends y7<h2_2, SettingsBuilder> {
    private SettingsBuilder() {
        super(h2_2.zzc());
    }

    public final SettingsBuilder setKeySize(int keySize) {
        // If zzb is set, zzo() runs and the flag is cleared before the first write; the key size
        // is passed on unchanged.
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        h2_2.zzf(this.zza, keySize);
        return this;
    }

    public final SettingsBuilder setParams(i2_2 params) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        h2_2.zzg(this.zza, params);
        return this;
    }

    public SettingsBuilder(BuilderAccess access) {
        super(h2_2.zzc());
    }
}
