package app.auth;

import com.google.android.gms.internal.firebase_auth_api.c0_2;
import com.google.android.gms.internal.firebase_auth_api.c_2;

/**
 * Holds one c0_2 key type manager in a final field and keeps both of its type parameters.
 */
public final class KeyTypeManagerHolder<KeyFormatProtoT extends c_2, KeyProtoT extends c_2> {
    public final c0_2<KeyFormatProtoT, KeyProtoT> keyTypeManager;

    public KeyTypeManagerHolder(c0_2<KeyFormatProtoT, KeyProtoT> keyTypeManager) {
        this.keyTypeManager = keyTypeManager;
    }
}
