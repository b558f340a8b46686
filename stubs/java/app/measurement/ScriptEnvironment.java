// Stands in for the scope of the measurement SDK's script engine (obfuscated).
package app.measurement;

public class ScriptEnvironment
{
	public ScriptValue evaluate(ScriptValue value)
	{
		return null;
	}
}
