/*
 * Starts phone-number MFA enrollment: the constructor packs the session and phone settings into a
 * zznk request, which buildTask sends through StartMfaPhoneEnrollmentRunner.
 */
package app.auth;

import authinternal.UserUpdateCallback;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.internal.firebase_auth_api.zznk;
import com.google.firebase.auth.internal.zzag;

public final class StartMfaPhoneEnrollmentOperation extends AuthOperation<Void, UserUpdateCallback> {
    public final zznk request;

    public StartMfaPhoneEnrollmentOperation(zzag session, String phoneNumber, String tenantId, long timeoutMillis, boolean forceResend, boolean silent, String token, String secondaryToken, boolean autoRetrieve) {
        super(8);
        // Only session and phoneNumber are checked; the tenant, tokens and flags go into the
        // request unchecked.
        Preconditions.checkNotNull(session);
        Preconditions.checkNotEmpty(phoneNumber);
        // The request carries session.zzc() rather than the session itself, with the remaining
        // arguments in their given order.
        this.request = new zznk(session.zzc(), phoneNumber, tenantId, timeoutMillis, forceResend, silent, token, secondaryToken, autoRetrieve);
    }

    @Override
    public final void doExecute() {
    }

    @Override
    public final TaskApiCall<i5_2, Void> buildTask() {
        return TaskApiCall.<i5_2, Void>builder().run(new StartMfaPhoneEnrollmentRunner(this)).build();
    }

    @Override
    public final String getOperationName() {
        return "startMfaEnrollmentWithPhoneNumber";
    }
}
