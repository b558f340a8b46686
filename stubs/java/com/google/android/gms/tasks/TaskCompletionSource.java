// Stands in for Play services' TaskCompletionSource, which the decompiled files also name tasks.TaskCompletionSource, tasks.TaskSource, app.tasks.TaskSource and app.tasks.CompletionSource.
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
