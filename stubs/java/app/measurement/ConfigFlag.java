// Stands in for a measurement SDK flag interface (obfuscated).
package app.measurement;

public interface ConfigFlag
{
	boolean isAvailable();
}
