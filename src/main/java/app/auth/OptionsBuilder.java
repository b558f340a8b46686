package app.auth;

import com.google.android.gms.internal.firebase_auth_api.u2_2;
import com.google.android.gms.internal.firebase_auth_api.y7;

public final class OptionsBuilder extends y7<u2_2, OptionsBuilder> {
    private OptionsBuilder() {
        super(u2_2.zzc());
    }

    public final OptionsBuilder setCount(int i) {
        // Same guard as the other builders: zzo() runs before the first write. The count is passed
        // through unchanged.
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        u2_2.zze(this.zza, i);
        return this;
    }

    public OptionsBuilder(BuilderAccess access) {
        super(u2_2.zzc());
    }
}
