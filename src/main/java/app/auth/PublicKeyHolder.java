/*
 * Holds one EC public key in a private final field set by the constructor.
 */
package app.auth;

import java.security.interfaces.ECPublicKey;

public final class PublicKeyHolder {
    private final ECPublicKey publicKey;

    public PublicKeyHolder(ECPublicKey eCPublicKey) {
        this.publicKey = eCPublicKey;
    }
}
