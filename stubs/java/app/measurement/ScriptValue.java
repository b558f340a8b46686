// Stands in for a value of the measurement SDK's script engine (obfuscated).
package app.measurement;

public class ScriptValue
{
	public Double toNumber()
	{
		return null;
	}

	public String stringValue()
	{
		return null;
	}
}
