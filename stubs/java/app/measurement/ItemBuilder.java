// Stands in for a message builder of the measurement SDK (obfuscated).
package app.measurement;

public class ItemBuilder
{
	public Object zzaA()
	{
		return null;
	}
}
