// Stands in for the measurement SDK's app-info flag interface (obfuscated).
package app.measurement;

public interface AppInfoConfig
{
	boolean isAvailable();

	boolean isEnabled();
}
