// Stands in for a measurement SDK flag class (obfuscated).
package app.measurement;

public final class SecondaryFlagPairImpl implements FlagPair
{
	public boolean isPrimaryEnabled()
	{
		return false;
	}

	public boolean isSecondaryEnabled()
	{
		return false;
	}
}
