// Stands in for Play services' sign-in coordinator (obfuscated).
package app.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.signin.internal.zak;

public class ApiSignInHelper
{
	public static void zaa(ApiSignInHelper helper, zak response)
	{
	}

	public static Callbacks zaa(ApiSignInHelper helper)
	{
		return null;
	}

	public interface Callbacks
	{
		void zag(ConnectionResult result);
	}
}
