/*
 * Pairs an AuthOperation, which is null for placeholder sessions, with the millisecond time the
 * session was stored.
 */
package app.auth;

public final class VerificationSession {
    public final AuthOperation task;
    public final long timestampMillis;

    public VerificationSession(AuthOperation authOperation, long timestampMillis) {
        this.task = authOperation;
        this.timestampMillis = timestampMillis;
    }
}
