/*
 * Adapts a generic ResponseCallback to a StatusCallback. The integer kind, fixed at construction,
 * decides in onSuccess which cast is applied to the response and which StatusCallback method
 * receives it. Every failure, whatever the kind, is turned into a status by StatusMapper.fromError
 * and delivered through onFailure. A kind must match the response type of the operation it is
 * attached to, or the cast in onSuccess throws ClassCastException.
 */
package app.auth;

import authinternal.StatusMapper;

import com.google.android.gms.internal.firebase_auth_api.p6_2;
import com.google.android.gms.internal.firebase_auth_api.r6_2;
import com.google.android.gms.internal.firebase_auth_api.v6_2;
import com.google.android.gms.internal.firebase_auth_api.x6;
import com.google.android.gms.internal.firebase_auth_api.zzvv;
import com.google.android.gms.internal.firebase_auth_api.zzwq;
import com.google.android.gms.internal.firebase_auth_api.zzxb;

public final class CallbackAdapter implements ResponseCallback {
    public final StatusCallback callback;
    /**
     * Values 0 to 8 each have their own branch in onSuccess; any other value falls to the default
     * r6_2 branch.
     */
    public final int kind;

    /**
     * Every branch stores the same callback, so kind affects only later dispatch and not
     * construction.
     */
    public CallbackAdapter(StatusCallback statusCallback, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                this.callback = statusCallback;
                return;
            default:
                this.callback = statusCallback;
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.onAccountInfo((zzvv) obj);
                return;
            case 1:
                // Kind 1 ignores the response and reports a null credential.
                this.callback.onCredential(null);
                return;
            case 2:
                this.callback.onCredential((zzxb) obj);
                return;
            case 3:
                this.callback.onResponse((zzwq) obj);
                return;
            case 4:
                this.callback.onCredential((zzxb) obj);
                return;
            case 5:
                // Kinds 5 to 7 each cast to a different response type, but all three unwrap it
                // with zzb() before calling onVerificationResult.
                this.callback.onVerificationResult(((p6_2) obj).zzb());
                return;
            case 6:
                this.callback.onVerificationResult(((v6_2) obj).zzb());
                return;
            case 7:
                this.callback.onVerificationResult(((x6) obj).zzb());
                return;
            case 8:
                // Kind 8 reads nothing from obj, so a Void or null response is accepted.
                this.callback.onComplete();
                return;
            default:
                // Example: a kind of 9 lands here, so obj must be an r6_2, and its zzc() is passed
                // to onResult.
                this.callback.onResult(((r6_2) obj).zzc());
                return;
        }
    }

    @Override
    public final void onError(String message) {
        switch (this.kind) {
            case 0:
                this.callback.onFailure(StatusMapper.fromError(message));
                return;
            case 1:
                this.callback.onFailure(StatusMapper.fromError(message));
                return;
            case 2:
                this.callback.onFailure(StatusMapper.fromError(message));
                return;
            case 3:
                this.callback.onFailure(StatusMapper.fromError(message));
                return;
            case 4:
                this.callback.onFailure(StatusMapper.fromError(message));
                return;
            case 5:
                this.callback.onFailure(StatusMapper.fromError(message));
                return;
            case 6:
                this.callback.onFailure(StatusMapper.fromError(message));
                return;
            case 7:
                this.callback.onFailure(StatusMapper.fromError(message));
                return;
            case 8:
                this.callback.onFailure(StatusMapper.fromError(message));
                return;
            default:
                this.callback.onFailure(StatusMapper.fromError(message));
                return;
        }
    }
}
