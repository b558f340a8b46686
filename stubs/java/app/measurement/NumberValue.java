// Stands in for a number value of the measurement SDK's script engine (obfuscated).
package app.measurement;

public final class NumberValue extends ScriptValue
{
	public NumberValue(double value)
	{
	}
}
