// Stands in for the measurement SDK's flag-source URI helper (obfuscated).
package app.measurement;

import android.net.Uri;

public final class FlagUris
{
	public static Uri forPackage(String packageName)
	{
		return null;
	}
}
