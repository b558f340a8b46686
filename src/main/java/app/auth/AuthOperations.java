/*
 * Declares twenty asynchronous operations and implements none of them. Each method returns nothing
 * and hands its outcome to its ResponseCallback argument, whose type parameter names the response
 * the caller will receive. Five of the methods also take an Android Context. Callers depend only
 * on these signatures, so a concrete subclass decides how each request is carried out. A
 * CallbackAdapter can sit behind one of these callbacks when its kind casts to the same response
 * type.
 */
package app.auth;

import android.content.Context;

import com.google.android.gms.internal.firebase_auth_api.a6_2;
import com.google.android.gms.internal.firebase_auth_api.a7;
import com.google.android.gms.internal.firebase_auth_api.b6_2;
import com.google.android.gms.internal.firebase_auth_api.b7;
import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.internal.firebase_auth_api.c7;
import com.google.android.gms.internal.firebase_auth_api.d6_2;
import com.google.android.gms.internal.firebase_auth_api.d7;
import com.google.android.gms.internal.firebase_auth_api.e6_2;
import com.google.android.gms.internal.firebase_auth_api.e7;
import com.google.android.gms.internal.firebase_auth_api.f6_2;
import com.google.android.gms.internal.firebase_auth_api.f7;
import com.google.android.gms.internal.firebase_auth_api.g6_2;
import com.google.android.gms.internal.firebase_auth_api.i6_2;
import com.google.android.gms.internal.firebase_auth_api.j6_2;
import com.google.android.gms.internal.firebase_auth_api.k6_2;
import com.google.android.gms.internal.firebase_auth_api.l6_2;
import com.google.android.gms.internal.firebase_auth_api.o6_2;
import com.google.android.gms.internal.firebase_auth_api.p6_2;
import com.google.android.gms.internal.firebase_auth_api.q6_2;
import com.google.android.gms.internal.firebase_auth_api.r6_2;
import com.google.android.gms.internal.firebase_auth_api.s6_2;
import com.google.android.gms.internal.firebase_auth_api.t6_2;
import com.google.android.gms.internal.firebase_auth_api.u6_2;
import com.google.android.gms.internal.firebase_auth_api.v6_2;
import com.google.android.gms.internal.firebase_auth_api.w6_2;
import com.google.android.gms.internal.firebase_auth_api.x6;
import com.google.android.gms.internal.firebase_auth_api.y6;
import com.google.android.gms.internal.firebase_auth_api.z5_2;
import com.google.android.gms.internal.firebase_auth_api.z6;
import com.google.android.gms.internal.firebase_auth_api.zzvv;
import com.google.android.gms.internal.firebase_auth_api.zzwh;
import com.google.android.gms.internal.firebase_auth_api.zzwq;
import com.google.android.gms.internal.firebase_auth_api.zzxb;
import com.google.android.gms.internal.firebase_auth_api.zzxd;
import com.google.android.gms.internal.firebase_auth_api.zzxq;
import com.google.android.gms.internal.firebase_auth_api.zzxu;

public abstract class AuthOperations {

    /**
     * A CallbackAdapter of kind 0 casts its success value to zzvv and calls onAccountInfo, which
     * matches this callback's type.
     */
    public abstract void getAccountInfo(z5_2 request, ResponseCallback<zzvv> callback);

    /**
     * A Void response carries no data; CallbackAdapter kind 8 calls onComplete without reading the
     * value, so it suits a callback like this one.
     */
    public abstract void deleteAccount(a6_2 request, ResponseCallback<Void> callback);

    public abstract void signInWithPassword(b6_2 request, ResponseCallback<c6_2> callback);

    public abstract void createUser(Context context, d6_2 request, ResponseCallback<e6_2> callback);

    public abstract void signInWithEmail(Context context, f6_2 request, ResponseCallback<g6_2> callback);

    /**
     * zzwq matches CallbackAdapter kind 3, which passes the value to onResponse unchanged.
     */
    public abstract void sendEmailVerification(i6_2 request, ResponseCallback<zzwq> callback);

    public abstract void updatePassword(j6_2 request, ResponseCallback<zzwh> callback);

    public abstract void updateProfile(k6_2 request, ResponseCallback<l6_2> callback);

    /**
     * zzxb is the type that CredentialResponseCreator rebuilds from a parcel, and CallbackAdapter
     * kinds 2 and 4 cast to it.
     */
    public abstract void linkCredential(o6_2 request, ResponseCallback<zzxb> callback);

    /**
     * p6_2 matches CallbackAdapter kind 5, which forwards the result of zzb() to
     * onVerificationResult.
     */
    public abstract void unlinkProvider(zzxd request, ResponseCallback<p6_2> callback);

    /**
     * r6_2 is the type that CallbackAdapter's default branch casts to, and that branch handles any
     * kind outside 0 to 8.
     */
    public abstract void reauthenticate(q6_2 request, ResponseCallback<r6_2> callback);

    /**
     * Unlike the other methods, this one takes the email as a bare String instead of a request
     * object, and its callback also carries Void.
     */
    public abstract void sendPasswordResetEmail(String email, ResponseCallback<Void> callback);

    public abstract void getRecaptchaConfig(s6_2 request, ResponseCallback<t6_2> callback);

    /**
     * v6_2 matches CallbackAdapter kind 6, which unwraps it with zzb().
     */
    public abstract void startMfaEnrollment(u6_2 request, ResponseCallback<v6_2> callback);

    /**
     * x6 matches CallbackAdapter kind 7, which also unwraps it with zzb().
     */
    public abstract void finalizeMfaEnrollment(w6_2 request, ResponseCallback<x6> callback);

    /**
     * The request type zzxq is the same type that AuthCredentialCreator reads as field 2 of a
     * parcel.
     */
    public abstract void sendSmsCode(Context context, zzxq request, ResponseCallback<y6> callback);

    public abstract void getProjectConfig(z6 request, ResponseCallback<zzxu> callback);

    public abstract void verifyAssertion(Context context, a7 request, ResponseCallback<b7> callback);

    public abstract void sendVerificationCode(Context context, c7 request, ResponseCallback<d7> callback);

    public abstract void deleteUser(e7 request, ResponseCallback<f7> callback);

}
