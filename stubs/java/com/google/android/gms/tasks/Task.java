// Stands in for Play services' Task: a task that has already completed with its result.
package com.google.android.gms.tasks;

public class Task<TResult>
{
	private final TResult m_result;

	public Task(TResult result)
	{
		m_result = result;
	}

	public boolean isSuccessful()
	{
		return true;
	}

	public TResult getResult()
	{
		return m_result;
	}

	public Exception getException()
	{
		return null;
	}

	public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener)
	{
		listener.onComplete(this);
		return this;
	}

	public <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation)
	{
		try
		{
			return new Task<>(continuation.then(this));
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
}
