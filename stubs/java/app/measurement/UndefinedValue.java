// Stands in for the undefined value of the measurement SDK's script engine (obfuscated).
package app.measurement;

public final class UndefinedValue extends ScriptValue
{
}
