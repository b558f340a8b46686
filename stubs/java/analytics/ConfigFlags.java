// Stands in for the measurement SDK's flag registry (obfuscated).
package analytics;

public final class ConfigFlags
{
	public static Object zzaD;
}
