/*
 * Converts a Status into the outcome of a TaskCompletionSource: a successful status completes the
 * task with the given result, and any other status fails it with a StatusException that wraps that
 * status.
 */
package app.connection;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import api.StatusException;
import com.google.android.gms.tasks.TaskCompletionSource;

public class ApiResultUtils {
    public static void setResultOrApiException(Status status, TaskCompletionSource<Void> taskCompletionSource) {
        // Void tasks carry no value, so success completes the task with null.
        setResultOrApiException(status, null, taskCompletionSource);
    }

    @Deprecated
    public static Task<Void> toVoidTaskThatFailsOnFalse(Task<Boolean> task) {
        return task.continueWith(new com.google.android.gms.common.api.internal.d0_2());
    }

    public static <TResult> void setResultOrApiException(Status status, TResult result, TaskCompletionSource<TResult> taskCompletionSource) {
        if (status.isSuccess()) {
            taskCompletionSource.setResult(result);
        } else {
            taskCompletionSource.setException(new StatusException(status));
        }
    }
}
