// Stands in for Play services' logging helper (obfuscated).
package logging;

public class LogHelper
{
	public static void log(int length, String message, int value, String tag)
	{
	}
}
