package app.auth;

import com.google.android.gms.internal.firebase_auth_api.c_2;

/**
 * Read-only view of a key, made up of its proto, a status code and an enabled flag.
 */
public interface KeyInfo {
    c_2 getKeyProto();

    int getStatus();

    boolean isEnabled();
}
