// Stands in for the measurement SDK's instance-id flag interface (obfuscated).
package app.measurement;

public interface InstanceIdConfig
{
	boolean isAvailable();

	boolean isEnabled();
}
