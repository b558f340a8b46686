/*
 * Holds either a token or a secret. Each static factory sets one field and leaves the other null,
 * and the private constructor makes those factories the only way to create an instance.
 */
package app.auth;

public final class TokenOrSecret {
    private String token;
    private String secret;

    private TokenOrSecret() { }

    public static TokenOrSecret withToken(String token) {
        TokenOrSecret result = new TokenOrSecret();
        result.token = token;
        return result;
    }

    public static TokenOrSecret withSecret(String secret) {
        TokenOrSecret result = new TokenOrSecret();
        result.secret = secret;
        return result;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getSecret() {
        return this.secret;
    }
}
