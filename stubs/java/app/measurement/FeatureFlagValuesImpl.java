// Stands in for a measurement SDK flag class (obfuscated).
package app.measurement;

public final class FeatureFlagValuesImpl implements FeatureFlag
{
	public boolean isEnabled()
	{
		return false;
	}
}
