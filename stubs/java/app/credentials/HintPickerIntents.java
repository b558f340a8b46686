// Stands in for an obfuscated Play services class that builds the hint picker's PendingIntent.
package app.credentials;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.auth.api.credentials.HintRequest;

public class HintPickerIntents
{
	public static PendingIntent zzc(Context context, g3.a_2.a_3 options, HintRequest request)
	{
		return null;
	}
}
