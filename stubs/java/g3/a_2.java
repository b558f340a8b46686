// Stands in for Play services' Auth API holder (obfuscated name).
package g3;

import com.google.android.gms.common.api.Api;

public class a_2
{
	public static final Api.ClientKey<Client> zzg = new Api.ClientKey<>();

	public interface Client
	{
		a_3 zzd();
	}

	public static class a_3
	{
	}
}
