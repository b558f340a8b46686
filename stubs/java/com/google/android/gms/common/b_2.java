// Stands in for an obfuscated Play services class that makes the "services updating" dialog.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

public class b_2
{
	public static Dialog zaa(Activity activity, DialogInterface.OnCancelListener cancelListener)
	{
		return null;
	}
}
