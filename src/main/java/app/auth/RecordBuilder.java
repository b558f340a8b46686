/*
 * Builder for an a4_2 with no setters of its own; both constructors pass a4_2.zza() to y7.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.a4_2;
import com.google.android.gms.internal.firebase_auth_api.y7;

public final class RecordBuilder extends y7<a4_2, RecordBuilder> {
    private RecordBuilder() {
        super(a4_2.zza());
    }

    public RecordBuilder(BuilderAccess access) {
        super(a4_2.zza());
    }
}
