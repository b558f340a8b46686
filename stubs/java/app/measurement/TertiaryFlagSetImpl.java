// Stands in for a measurement SDK flag class (obfuscated).
package app.measurement;

public final class TertiaryFlagSetImpl implements Flag
{
	public boolean isEnabled()
	{
		return false;
	}
}
