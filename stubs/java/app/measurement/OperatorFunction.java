// Stands in for the operator base of the measurement SDK's script engine (obfuscated).
package app.measurement;

import com.google.android.gms.internal.measurement.d_2;

import java.util.ArrayList;
import java.util.List;

public abstract class OperatorFunction
{
	protected final List<d_2> operators = new ArrayList<>();

	public abstract ScriptValue evaluate(String name, ScriptEnvironment environment, List<ScriptValue> args);

	public ScriptValue handleUnknown(String name)
	{
		return null;
	}
}
