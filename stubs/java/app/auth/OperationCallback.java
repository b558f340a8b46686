// Stands in for the Firebase Auth SDK's task callback of an operation.
package app.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class OperationCallback<ResultT>
{
	public OperationCallback(AuthOperation<ResultT, ?> operation, TaskCompletionSource<ResultT> source)
	{
	}

	public void setResult(ResultT result, Status status)
	{
	}

	public void complete(ResultT result, Status status)
	{
	}

	public void deliver(ResultT result, Status status)
	{
	}

	public void onComplete(ResultT result, Status status)
	{
	}

	public void onResult(ResultT result, Status status)
	{
	}
}
