package app.auth;

/**
 * Each factory sets only one field, so the other getter returns null. The private constructor
 * leaves these two as the only way in.
 */
public final class Credential2 {
    private String token;
    private String secret;

    private Credential2() { }

    public static Credential2 withToken(String token) {
        Credential2 result = new Credential2();
        result.token = token;
        return result;
    }

    public static Credential2 withSecret(String secret) {
        Credential2 result = new Credential2();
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
