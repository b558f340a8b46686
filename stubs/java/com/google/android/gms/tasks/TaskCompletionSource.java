// Stands in for Play services' TaskCompletionSource.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult>
{
	public void setResult(TResult result)
	{
	}

	public void setException(Exception e)
	{
	}
}
