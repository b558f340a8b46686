// Stands in for Play services' TaskApiCall.
package com.google.android.gms.common.api.internal;

public abstract class TaskApiCall<A, ResultT>
{
	public static Builder builder()
	{
		return new Builder();
	}

	public static final class Builder
	{
		public Builder run(RemoteCall remoteCall)
		{
			return this;
		}

		/**
		 * Returns null instead of a built call.
		 */
		public <A, ResultT> TaskApiCall<A, ResultT> build()
		{
			return null;
		}
	}
}
