// Stands in for a measurement SDK flag accessor (obfuscated).
package app.measurement;

public final class FlagProvider
{
	public static boolean zzb()
	{
		return false;
	}
}
