/*
 * i4_2 key that carries an int variant. a() returns 12 when the variant is 0 and 24 for any other
 * value, including 1.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.i4_2;

import java.security.InvalidKeyException;

public final class VariantKey extends i4_2 {
    public final int variant;

    public VariantKey(byte[] key, int keySizeBytes, int variant) throws InvalidKeyException {
        super(key, keySizeBytes);
        this.variant = variant;
    }

    @Override
    public final int a() {
        int i = this.variant;
        if (i != 0) {
            return i != 1 ? 24 : 24;
        }
        return 12;
    }
}
