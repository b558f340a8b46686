// Stands in for Play services' PendingResult.
package api;

import com.google.android.gms.common.api.Status;

public abstract class PendingResultValue<R extends ApiResult>
{
	public interface Callback
	{
		void onComplete(Status status);
	}
}
