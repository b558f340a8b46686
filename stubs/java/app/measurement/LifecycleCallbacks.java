// Stands in for the measurement SDK client's activity lifecycle callbacks (obfuscated).
package app.measurement;

public class LifecycleCallbacks
{
	public MeasurementClient client;
}
