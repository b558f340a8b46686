/*
 * Receives the result of an availability check, a task whose value maps API keys to strings, and
 * turns it into per-client ConnectionResults stored on the manager. All the work runs while
 * holding the lock that the manager's zaa returns, so the map updates and the final signalAll
 * happen under one lock. The completion listener is called whether or not the manager's zab check
 * passes. The lock is released in finally even if a step throws.
 */
package app.connection;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;
import java.util.Map;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AvailabilityCallback implements OnCompleteListener<Map<ApiKey<?>, String>> {
    public final com.google.android.gms.common.api.internal.k0_2 manager;
    public CompletionListener callback;

    public AvailabilityCallback(com.google.android.gms.common.api.internal.k0_2 manager, CompletionListener completionListener) {
        this.manager = manager;
        this.callback = completionListener;
    }

    @Override
    public final void onComplete(Task<Map<ApiKey<?>, String>> task) {
        com.google.android.gms.common.api.internal.k0_2.zaa(this.manager).lock();
        try {
            // When this check fails, the task's outcome is ignored and only the listener is
            // notified further down.
            if (com.google.android.gms.common.api.internal.k0_2.zab(this.manager)) {
                if (task.isSuccessful()) {
                    // On success each client is recorded as RESULT_SUCCESS, in a fresh map sized
                    // to the number of clients.
                    com.google.android.gms.common.api.internal.k0_2.zab(this.manager, new androidx.collection.ArrayMap(com.google.android.gms.common.api.internal.k0_2.zam(this.manager).size()));
                    for (com.google.android.gms.common.api.internal.l0_2 apiClient : com.google.android.gms.common.api.internal.k0_2.zam(this.manager).values()) {
                        com.google.android.gms.common.api.internal.k0_2.zag(this.manager).put(apiClient.getApiKey(), ConnectionResult.RESULT_SUCCESS);
                    }
                } else if (task.getException() instanceof com.google.android.gms.common.api.b_2) {
                    com.google.android.gms.common.api.b_2 exception = (com.google.android.gms.common.api.b_2) task.getException();
                    // In this branch the exception is asked for each client's ConnectionResult,
                    // and a per-client map is rebuilt from those answers.
                    if (com.google.android.gms.common.api.internal.k0_2.zae(this.manager)) {
                        com.google.android.gms.common.api.internal.k0_2.zab(this.manager, new androidx.collection.ArrayMap(com.google.android.gms.common.api.internal.k0_2.zam(this.manager).size()));
                        for (com.google.android.gms.common.api.internal.l0_2 apiClient : com.google.android.gms.common.api.internal.k0_2.zam(this.manager).values()) {
                            ApiKey<?> apiKey = apiClient.getApiKey();
                            ConnectionResult connectionResult = exception.getConnectionResult(apiClient);
                            // When the manager's zaa check returns true for this client and
                            // result, a new ConnectionResult with code 16 is stored in place of
                            // the one from the exception.
                            if (!com.google.android.gms.common.api.internal.k0_2.zaa(this.manager, apiClient, connectionResult)) {
                                com.google.android.gms.common.api.internal.k0_2.zag(this.manager).put(apiKey, connectionResult);
                            } else {
                                com.google.android.gms.common.api.internal.k0_2.zag(this.manager).put(apiKey, new ConnectionResult(16));
                            }
                        }
                    } else {
                        // Otherwise the value of the exception's zaj() is stored whole, and no
                        // per-client map is built.
                        com.google.android.gms.common.api.internal.k0_2.zab(this.manager, exception.zaj());
                    }
                } else {
                    // Any other failure is logged and leaves an empty map, so no client gets a
                    // stored result from this check.
                    Log.e("ConnectionlessGAC", "Unexpected availability exception", task.getException());
                    com.google.android.gms.common.api.internal.k0_2.zab(this.manager, Collections.emptyMap());
                }
                // Results are merged into the manager's zad map only while it reports connected;
                // if zaf then returns null, zai and zaj run and every thread waiting on the zal
                // condition is woken.
                if (this.manager.isConnected()) {
                    com.google.android.gms.common.api.internal.k0_2.zad(this.manager).putAll(com.google.android.gms.common.api.internal.k0_2.zag(this.manager));
                    if (com.google.android.gms.common.api.internal.k0_2.zaf(this.manager) == null) {
                        com.google.android.gms.common.api.internal.k0_2.zai(this.manager);
                        com.google.android.gms.common.api.internal.k0_2.zaj(this.manager);
                        com.google.android.gms.common.api.internal.k0_2.zal(this.manager).signalAll();
                    }
                }
                this.callback.onComplete();
                // Returning here skips the second listener call below, so the listener fires once
                // per completion.
                return;
            }
            this.callback.onComplete();
        } finally {
            com.google.android.gms.common.api.internal.k0_2.zaa(this.manager).unlock();
        }
    }
}
