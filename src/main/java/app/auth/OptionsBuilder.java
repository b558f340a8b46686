package app.auth;

import com.google.android.gms.internal.firebase_auth_api.u2_2;
import com.google.android.gms.internal.firebase_auth_api.y7;

public final class OptionsBuilder extends y7<u2_2, OptionsBuilder> {
    private OptionsBuilder() {
        super(u2_2.zzc());
    }

    public final OptionsBuilder setKeySize(int keySize) {
        // Same guard as the other builders: zzo() runs before the first write. The key size is
        // passed through unchanged.
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        u2_2.zze(this.zza, keySize);
        return this;
    }

    public OptionsBuilder(BuilderAccess access) {
        super(u2_2.zzc());
    }
}
