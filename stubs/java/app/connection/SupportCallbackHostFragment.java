// Stands in for Play services' LifecycleCallback host fragment (obfuscated).
package app.connection;

import android.os.Bundle;

public class SupportCallbackHostFragment
{
	public static int zzb(SupportCallbackHostFragment fragment)
	{
		return 0;
	}

	public static Bundle zzc(SupportCallbackHostFragment fragment)
	{
		return null;
	}
}
