// Stands in for Play services' GoogleApiActivity.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class GoogleApiActivity
{
	/**
	 * Gives null in this stub, while Play services returns an Intent that opens GoogleApiActivity.
	 */
	public static Intent zaa(Context context, PendingIntent resolution, int requestCode, boolean notify)
	{
		return null;
	}
}
