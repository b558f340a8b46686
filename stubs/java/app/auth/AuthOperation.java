// Stands in for the Firebase Auth SDK's base class of its API operations.
package app.auth;

import android.app.Activity;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth_api.i5_2;
import com.google.android.gms.internal.firebase_auth_api.zzvv;
import com.google.android.gms.internal.firebase_auth_api.zzwj;
import com.google.android.gms.internal.firebase_auth_api.zzwq;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.internal.zzx;

import java.util.concurrent.Executor;

/**
 * Holds only public fields for callers to set; the constructor ignores its kind, and every method
 * does nothing or returns null.
 */
public abstract class AuthOperation<ResultT, CallbackT>
{
	public FirebaseApp app, firebaseApp;
	public zzx user;
	public CallbackT callback, userCallback;
	public StatusCallback apiCallback, serviceCallback, callbacks;
	public OperationCallback<ResultT> resultCallback, resultSetter, taskCallback;
	public zzwj accountInfo, accountResponse, userInfo;
	public zzwq token, tokenResponse, response;
	public zzvv actionCodeInfo;
	public boolean completed, failed, hasResult;

	public AuthOperation(int kind)
	{
	}

	public TaskApiCall<i5_2, ResultT> buildTask()
	{
		return null;
	}

	public TaskApiCall<i5_2, ResultT> createTask()
	{
		return null;
	}

	public TaskApiCall<i5_2, ResultT> getTaskApiCall()
	{
		return null;
	}

	public String getOperationName()
	{
		return null;
	}

	public String getApiName()
	{
		return null;
	}

	public void doExecute()
	{
	}

	public void execute()
	{
	}

	public void handleSuccess()
	{
	}

	public void onSuccess()
	{
	}

	public void setResult(ResultT result)
	{
	}

	public void deliverResult(ResultT result)
	{
	}

	public void attachCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Activity activity, Executor executor, String phoneNumber)
	{
	}
}
