/*
 * Maps a failed Status to the Exception reported for it; both are marked non-null.
 */
package app.connection;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public interface ExceptionProvider {
    @RecentlyNonNull
    Exception getException(@RecentlyNonNull Status status);
}
