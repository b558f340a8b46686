// Stands in for a measurement SDK result class (obfuscated).
package app.measurement;

public final class CallResult
{
	public CallResult(Object value)
	{
	}
}
