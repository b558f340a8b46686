// Stands in for the measurement SDK's install referrer service connection (obfuscated).
package analytics;

public class ReferrerServiceConnection
{
	public ReferrerReporter zza;

	public static String zza(ReferrerServiceConnection connection)
	{
		return null;
	}
}
