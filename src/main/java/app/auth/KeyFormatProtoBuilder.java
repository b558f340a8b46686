/*
 * Builder for q3_2 messages with no setters of its own; both constructors pass q3_2.zza() to the
 * y7 base.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.q3_2;
import com.google.android.gms.internal.firebase_auth_api.y7;

public final class KeyFormatProtoBuilder extends y7<q3_2, KeyFormatProtoBuilder> {
    private KeyFormatProtoBuilder() {
        super(q3_2.zza());
    }

    public KeyFormatProtoBuilder(BuilderAccess accessor) {
        super(q3_2.zza());
    }
}
