// Stands in for Play services' DefaultClock.
package util;

public final class DefaultClock
{
	public static DefaultClock getInstance()
	{
		return new DefaultClock();
	}

	public long currentTimeMillis()
	{
		return System.currentTimeMillis();
	}
}
