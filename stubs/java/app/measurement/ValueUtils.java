// Stands in for the number helpers of the measurement SDK's script engine (obfuscated).
package app.measurement;

public final class ValueUtils
{
	public static double toInteger(double value)
	{
		return 0;
	}
}
