/*
 * Adds nothing to PhoneVerificationBase and only forwards the name and HTTP request hook.
 */
package app.auth;

public final class PhoneCodeVerifyTask extends PhoneVerificationBase {
    public PhoneCodeVerifyTask(String name, HttpRequestHook httpRequestHook) {
        super(name, httpRequestHook);
    }
}
