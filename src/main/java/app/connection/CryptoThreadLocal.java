/*
 * Gives each thread its own lazily created object, chosen by the variant passed at construction: a
 * Boolean flag, a 32-byte buffer, one of several AES cipher objects obtained through bk2.zza or
 * r4_2.zza, or a SecureRandom. ThreadLocal calls initialValue on a thread's first get, so each
 * thread builds and keeps a separate instance and never shares it with other threads. This matters
 * for stateful objects such as ciphers and buffers.
 */
package app.connection;

import com.google.android.gms.internal.ads.bk2;
import com.google.android.gms.internal.firebase_auth_api.r4_2;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;


public final class CryptoThreadLocal extends ThreadLocal {
    public final int variant;

    public CryptoThreadLocal(int variant) {
        this.variant = variant;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        // Variants 2 to 6 and 8 to 12 request the same five transformations in the same order; 2
        // to 6 go through bk2.zza and 8 to 12 go through r4_2.zza.
        switch (this.variant) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return ByteBuffer.allocate(32);
            case 2:
                try {
                    return bk2.zza.zza("AES/GCM-SIV/NoPadding");
                } catch (GeneralSecurityException e) {
                    // initialValue cannot throw checked exceptions, so a failed lookup becomes an
                    // unchecked one that surfaces from the first get on that thread.
                    throw new IllegalStateException(e);
                }
            case 3:
                try {
                    return bk2.zza.zza("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 4:
                try {
                    return bk2.zza.zza("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 5:
                try {
                    return bk2.zza.zza("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 6:
                try {
                    return bk2.zza.zza("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 7:
            // Any variant not listed, such as 13 or -1, lands here. Cases after default are still
            // matched by value, so variants 8 to 12 are unaffected by where default sits.
            default:
                SecureRandom secureRandom = new SecureRandom();
                // Drawing one value right away makes the generator seed itself at creation instead
                // of on the thread's first real use.
                secureRandom.nextLong();
                return secureRandom;
            case 8:
                try {
                    return r4_2.zza.zza("AES/GCM-SIV/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 9:
                try {
                    return r4_2.zza.zza("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 10:
                try {
                    return r4_2.zza.zza("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 11:
                try {
                    return r4_2.zza.zza("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 12:
                try {
                    return r4_2.zza.zza("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
        }
    }
}
