package app.auth;

import android.app.Activity;

import androidx.collection.ArrayMap;

import com.google.firebase.auth.PhoneAuthProvider;

import java.util.Map;
import java.util.concurrent.Executor;

import util.DefaultClock;

public final class PhoneVerificationSessions {

    /**
     * Keyed by str, with one session per key. Storing again replaces the earlier session.
     */
    private static final Map<String, VerificationSession> sessions = new ArrayMap<>();

    public static PhoneAuthProvider.OnVerificationStateChangedCallbacks wrapCallback(String str,
            PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, AuthOperation firebaseAuthImplementation) {
        // Stores before wrapping, which replaces any earlier session for this key and resets its
        // timestamp.
        storeSession(str, firebaseAuthImplementation);
        return new PhoneCallbackWrapper(callbacks, str);
    }

    public static void removeSession(String str) {
        sessions.remove(str);
    }

    public static void clearSessions() {
        sessions.clear();
    }

    // A stored session is reused for two minutes; otherwise a fresh empty one replaces it.
    public static boolean resumeSession(String str, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks,
            Activity activity, Executor executor) {
        // A miss stores an empty session with the current time. A second call within two minutes
        // then returns true.
        if (!sessions.containsKey(str)) {
            storeSession(str, null);
            return false;
        }
        VerificationSession session = sessions.get(str);
        long now = DefaultClock.getInstance().currentTimeMillis();
        // 120000 ms is two minutes, so a session exactly 120000 ms old counts as expired.
        if (now - session.timestampMillis < 120000) {
            // A session stored without a task still returns true, but no callbacks are attached.
            if (session.task != null) {
                session.task.attachCallbacks(callbacks, activity, executor, str);
            }
            return true;
        }
        storeSession(str, null);
        return false;
    }

    private static void storeSession(String str, AuthOperation firebaseAuthImplementation) {
        sessions.put(str, new VerificationSession(firebaseAuthImplementation, DefaultClock.getInstance().currentTimeMillis()));
    }
}
