// Stands in for the Firebase Auth SDK's hex formatter.
package app.auth;

public final class ByteFormatter
{
	public static String format(byte[] bytes)
	{
		return null;
	}
}
