// Stands in for the SDKs' string-building helper (obfuscated).
package app.common;

public final class StringFormatter
{
	public static String format(int capacity, String a, int b, String c, int d)
	{
		return a + b + c + d;
	}
}
