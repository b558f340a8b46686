// Stands in for Play services' PendingResult, which the decompiled files also name result.PendingApiResult and p3.d_2.
package api;

import com.google.android.gms.common.api.Status;

public abstract class PendingResultValue<R extends ApiResult>
{
	public interface Callback
	{
		void onComplete(Status status);
	}
}
