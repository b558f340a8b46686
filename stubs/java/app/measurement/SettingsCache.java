// Stands in for the measurement SDK's settings cache (obfuscated).
package app.measurement;

public class SettingsCache
{
	public void invalidate()
	{
	}
}
