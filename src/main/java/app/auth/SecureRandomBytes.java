/*
 * Fills a new array of size bytes from the calling thread's SecureRandom held in a ThreadLocal; a
 * negative size throws NegativeArraySizeException.
 */
package app.auth;

import java.security.SecureRandom;

import app.connection.CryptoThreadLocal;

public final class SecureRandomBytes {
    private static final ThreadLocal<SecureRandom> RANDOM = (ThreadLocal<SecureRandom>) (ThreadLocal) new CryptoThreadLocal(13);

    public static byte[] generateRandomBytes(int size) {
        byte[] bytes = new byte[size];
        RANDOM.get().nextBytes(bytes);
        return bytes;
    }
}
