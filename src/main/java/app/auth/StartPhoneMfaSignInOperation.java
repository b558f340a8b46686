/*
 * Checks the phone factor info and the pending credential, then packs all nine constructor
 * arguments into a zznm request. buildTask wraps a StartPhoneMfaSignInRunner for this operation in
 * a TaskApiCall, and getOperationName supplies its name.
 */
package app.auth;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.internal.firebase_auth_api.zznm;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.PhoneMultiFactorInfo;

public final class StartPhoneMfaSignInOperation extends AuthOperation<Void, PhoneAuthProvider.a_2> {
    public final zznm request;

    public StartPhoneMfaSignInOperation(PhoneMultiFactorInfo phoneMultiFactorInfo, String pendingCredential, String tenantId, long timeoutMillis, boolean forceResend, boolean silent, String token, String secondaryToken, boolean autoRetrieve) {
        super(8);
        // A null phoneMultiFactorInfo or an empty pendingCredential throws before any request
        // exists.
        Preconditions.checkNotNull(phoneMultiFactorInfo);
        Preconditions.checkNotEmpty(pendingCredential);
        this.request = new zznm(phoneMultiFactorInfo, pendingCredential, tenantId, timeoutMillis, forceResend, silent, token, secondaryToken, autoRetrieve);
    }

    @Override
    public final void doExecute() {
    }

    @Override
    public final TaskApiCall<i5_2, Void> buildTask() {
        // The runner is given this operation, which carries request.
        return TaskApiCall.builder().run(new StartPhoneMfaSignInRunner(this)).build();
    }

    @Override
    public final String getOperationName() {
        return "startMfaSignInWithPhoneNumber";
    }
}
