// Stands in for Play services' LifecycleCallback host fragment (obfuscated).
package app.connection;

import android.os.Bundle;

public class CallbackHostFragment
{
	public static int zzb(CallbackHostFragment fragment)
	{
		return 0;
	}

	public static Bundle zzc(CallbackHostFragment fragment)
	{
		return null;
	}
}
