/*
 * Adds nothing to PhoneVerificationBase and only forwards the name and HTTP request hook.
 */
package app.auth;

public final class PhoneCodeSendTask extends PhoneVerificationBase {
    public PhoneCodeSendTask(String name, HttpRequestHook httpRequestHook) {
        super(name, httpRequestHook);
    }
}
