/*
 * Callback shared by two flows, whose constructors fill the same five Object fields with different
 * types. onFailure serves the phone verification flow: it logs the error and continues
 * verification without a SafetyNet token. onSuccess and onError serve the account info flow,
 * passing the first returned user on or reporting the error to the stored ErrorCallback. Each
 * method casts the fields for its own flow, so it must only be invoked on an instance built by the
 * matching constructor.
 */
package app.auth;

import android.app.Activity;
import android.util.Log;

import authinternal.PhoneVerificationFlow;
import authinternal.PhoneVerificationRequest;

import com.google.android.gms.internal.firebase_auth_api.q6_2;
import com.google.android.gms.internal.firebase_auth_api.zzwh;
import com.google.android.gms.internal.firebase_auth_api.zzwj;
import com.google.android.gms.internal.firebase_auth_api.zzwq;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public final class SafetyNetTokenCallback implements ResponseCallback, OnFailureListener {
    public final Object callback;
    public final Object request;
    public final Object activity;
    public final Object flow;
    public final Object resultSink;

    @Override
    public void onFailure(Exception exc) {
        String logTag = PhoneVerificationFlow.getLogTag();
        String message = String.valueOf(exc.getMessage());
        // String.valueOf turns a null message into "null", so only an empty message yields the
        // bare prefix.
        Log.e(logTag, message.length() != 0 ? "Problem retrieving SafetyNet Token: ".concat(message) : new String("Problem retrieving SafetyNet Token: "));
        PhoneVerificationFlow.continueWithoutSafetyNet((PhoneVerificationFlow) this.flow, (FirebaseAuth) this.callback, (PhoneVerificationRequest) this.request, (Activity) this.activity, (TaskCompletionSource) this.resultSink);
    }

    @Override
    public void onError(String message) {
        ((ErrorCallback) this.callback).onError(message);
    }

    @Override
    public void onSuccess(Object obj) {
        List<zzwj> users = ((zzwh) obj).zzb();
        // A null or empty list ends the flow with "No users"; otherwise only the first user is
        // used.
        if (users == null || users.isEmpty()) {
            ((ErrorCallback) this.callback).onError("No users");
            return;
        }
        AccountInfoFlow.handleAccount((AccountInfoFlow) this.flow, (AuthServiceCallbacks) this.request, (zzwq) this.activity, users.get(0), (q6_2) this.resultSink, (ErrorCallback) this.callback);
    }

    public SafetyNetTokenCallback(AccountInfoFlow accountInfoFlow, ErrorCallback errorCallback, AuthServiceCallbacks serviceCallbacks, zzwq requestData, q6_2 responseHandler) {
        // In this constructor request holds the service callbacks, activity holds the request data
        // and resultSink the response handler.
        this.flow = accountInfoFlow;
        this.callback = errorCallback;
        this.request = serviceCallbacks;
        this.activity = requestData;
        this.resultSink = responseHandler;
    }

    public SafetyNetTokenCallback(PhoneVerificationFlow verificationFlow, FirebaseAuth firebaseAuth, PhoneVerificationRequest verificationRequest, Activity activity, TaskCompletionSource taskCompletionSource) {
        this.flow = verificationFlow;
        this.callback = firebaseAuth;
        this.request = verificationRequest;
        this.activity = activity;
        this.resultSink = taskCompletionSource;
    }
}
