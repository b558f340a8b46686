// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.database.sqlite.SQLiteDatabase;

public class pe1
{
	public static void zzg(SQLiteDatabase db, String s, wa0 w)
	{
	}
}
