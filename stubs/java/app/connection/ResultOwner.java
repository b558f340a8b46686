// Stands in for an obfuscated Play services class that keeps the pending results of a client.
package app.connection;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Set;

public class ResultOwner
{
	public static Set<BasePendingResult<?>> getPendingResults(ResultOwner owner)
	{
		return null;
	}
}
