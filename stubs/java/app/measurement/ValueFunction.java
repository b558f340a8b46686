// Stands in for a function value of the measurement SDK's script engine (obfuscated).
package app.measurement;

import java.util.List;

public class ValueFunction extends ScriptValue
{
	public ScriptValue call(ScriptEnvironment environment, List<ScriptValue> args)
	{
		return null;
	}
}
