// Stands in for the Firebase Auth SDK's mapping of error strings to statuses.
package authinternal;

import com.google.android.gms.common.api.Status;

public final class StatusMapper
{
	public static Status fromError(String error)
	{
		return null;
	}
}
