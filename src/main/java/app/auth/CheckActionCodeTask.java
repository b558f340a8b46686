/*
 * Auth operation for the checkActionCode API: the constructor rejects a null or empty code and
 * packs code and tenant id into the request, and getTaskApiCall runs it through
 * CheckActionCodeRunner. On success, handleSuccess wraps the base class's actionCodeInfo in
 * ActionCodeResultData, marks the operation completed and delivers that result with a null status.
 */
package app.auth;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.internal.firebase_auth_api.zzls;

import app.firebase.ActionCodeResultData;
import authinternal.UserUpdateCallback;

public final class CheckActionCodeTask
        extends AuthOperation<Object, UserUpdateCallback> {

    public final zzls request;

    public CheckActionCodeTask(String actionCode, String tenantId) {
        super(4);
        Preconditions.checkNotEmpty(actionCode, "code cannot be null or empty");
        // Only the code is checked; tenantId is passed through as given.
        this.request = new zzls(actionCode, tenantId);
    }

    @Override
    public final String getApiName() {
        return "checkActionCode";
    }

    @Override
    public final void handleSuccess() {
        ActionCodeResultData result = new ActionCodeResultData(this.actionCodeInfo);
        this.completed = true;
        this.resultCallback.deliver(result, null);
    }

    @Override
    public final TaskApiCall<i5_2, Object> getTaskApiCall() {
        // Sends the request through CheckActionCodeRunner, which installs the result callback before it
        // calls out.
        return TaskApiCall.<i5_2, Object>builder().run(new CheckActionCodeRunner(this)).build();
    }
}
