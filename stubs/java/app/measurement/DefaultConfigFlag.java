// Stands in for a measurement SDK flag class (obfuscated).
package app.measurement;

public final class DefaultConfigFlag implements ConfigFlag
{
	public boolean isAvailable()
	{
		return false;
	}
}
