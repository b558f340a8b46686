/*
 * Keeps one verification session per phone number in a static map, where each session holds an
 * AuthOperation (or null) and the time it was stored. wrapCallback records a session with the
 * running operation and wraps the caller's callbacks. resumeSession later either reuses a recent
 * session or replaces it with an empty one. The remove and clear methods drop entries.
 */
package app.auth;

import android.app.Activity;

import androidx.collection.ArrayMap;

import com.google.firebase.auth.PhoneAuthProvider;

import java.util.Map;
import java.util.concurrent.Executor;

import util.DefaultClock;

public final class PhoneVerificationSessions {

    /**
     * Keyed by phone number, with one session per number. Storing again replaces the earlier session.
     */
    private static final Map<String, VerificationSession> sessions = new ArrayMap<>();

    public static PhoneAuthProvider.OnVerificationStateChangedCallbacks wrapCallback(String phoneNumber,
            PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, AuthOperation firebaseAuthImplementation) {
        storeSession(phoneNumber, firebaseAuthImplementation);
        return new PhoneCallbackWrapper(callbacks, phoneNumber);
    }

    public static void removeSession(String phoneNumber) {
        sessions.remove(phoneNumber);
    }

    public static void clearSessions() {
        sessions.clear();
    }

    // A stored session is reused for two minutes; otherwise a fresh empty one replaces it.
    public static boolean resumeSession(String phoneNumber, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks,
            Activity activity, Executor executor) {
        // An unknown number gets an empty session stamped with the current time and returns false.
        // A second call within two minutes then returns true without attaching anything, because
        // that session's task is null.
        if (!sessions.containsKey(phoneNumber)) {
            storeSession(phoneNumber, null);
            return false;
        }
        VerificationSession session = sessions.get(phoneNumber);
        long now = DefaultClock.getInstance().currentTimeMillis();
        // For example, a session stored at 1000 ms is reused through 120999 ms. At 121000 ms the
        // gap equals 120000, which fails the check, so the session is replaced.
        if (now - session.timestampMillis < 120000) {
            if (session.task != null) {
                session.task.attachCallbacks(callbacks, activity, executor, phoneNumber);
            }
            return true;
        }
        storeSession(phoneNumber, null);
        return false;
    }

    private static void storeSession(String phoneNumber, AuthOperation firebaseAuthImplementation) {
        sessions.put(phoneNumber, new VerificationSession(firebaseAuthImplementation, DefaultClock.getInstance().currentTimeMillis()));
    }
}
