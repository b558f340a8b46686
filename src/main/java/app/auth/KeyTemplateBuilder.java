/*
 * Fluent builder for an n3_2 message seeded from n3_2.zzc(). The setters write the type URL, the
 * m7 value and the output prefix type into zza through n3_2's static writers, and each returns the
 * builder for chaining.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.m3_2;
import com.google.android.gms.internal.firebase_auth_api.m7;
import com.google.android.gms.internal.firebase_auth_api.n3_2;
import com.google.android.gms.internal.firebase_auth_api.y7;

public final class KeyTemplateBuilder extends y7<n3_2, KeyTemplateBuilder> {
    private KeyTemplateBuilder() {
        super(n3_2.zzc());
    }

    public KeyTemplateBuilder(BuilderAccess token) {
        super(n3_2.zzc());
    }

    public final KeyTemplateBuilder setOutputPrefixType(m3_2 outputPrefixType) {
        // Every setter here uses the same guard: if zzb is set, zzo runs and zzb is cleared before
        // zza is written, so repeated setter calls do not call zzo again.
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        n3_2.zzi(this.zza, outputPrefixType);
        return this;
    }

    public final KeyTemplateBuilder setTypeUrl(String typeUrl) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        n3_2.zzg(this.zza, typeUrl);
        return this;
    }

    public final KeyTemplateBuilder setValue(m7 value) {
        if (this.zzb) {
            zzo();
            this.zzb = false;
        }
        n3_2.zzh(this.zza, value);
        return this;
    }
}
