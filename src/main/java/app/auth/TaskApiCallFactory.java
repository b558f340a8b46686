/*
 * Contract for an operation that builds its TaskApiCall for client type A and gives its own name.
 */
package app.auth;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;

public interface TaskApiCallFactory<A extends Api.AnyClient, ResultT> {
    TaskApiCall<A, ResultT> createTask();

    String getOperationName();
}
