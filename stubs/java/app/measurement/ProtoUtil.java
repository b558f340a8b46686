// Stands in for the measurement SDK's shaded protobuf Internal helper.
package app.measurement;

public final class ProtoUtil
{
	public static <T> T checkNotNull(T reference)
	{
		return reference;
	}

	public static int hashBoolean(boolean value)
	{
		return 0;
	}
}
