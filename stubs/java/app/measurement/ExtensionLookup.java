// Stands in for the measurement SDK's shaded protobuf ExtensionRegistryLite.
package app.measurement;

public final class ExtensionLookup
{
	public static ExtensionLookup getDefault()
	{
		return null;
	}
}
