/*
 * Per-request state: a timeout and retry flag fixed at construction, an initially empty
 * StatusCallback list, and mutable nonce, session id, scheduled timeout and started, cancelled and
 * completed flags that start null or false.
 */
package app.auth;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

public final class PendingCallbacks {
    public final boolean retryable;
    public final long timeoutMillis;
    public final List<StatusCallback> callbacks;
    public String nonce;
    public ScheduledFuture<?> timeoutFuture;
    public String sessionId;
    public boolean started = false;
    public boolean cancelled = false;
    public boolean completed = false;

    public PendingCallbacks(long timeoutMillis, boolean retryable) {
        this.timeoutMillis = timeoutMillis;
        this.retryable = retryable;
        this.callbacks = new ArrayList();
    }
}
