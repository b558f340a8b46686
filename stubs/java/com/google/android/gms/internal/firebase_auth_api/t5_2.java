// Stands in for an obfuscated Firebase Auth SDK class (the JSON response parser).
package com.google.android.gms.internal.firebase_auth_api;

import java.lang.reflect.Type;
import org.json.JSONException;

public final class t5_2
{
	public static Object zza(String json, Type type) throws JSONException
	{
		return null;
	}
}
