// Stands in for the measurement SDK's rollout flag interface (obfuscated).
package app.measurement;

public interface FirebaseRolloutConfig
{
	boolean isAvailable();

	boolean isRolloutEnabled();
}
