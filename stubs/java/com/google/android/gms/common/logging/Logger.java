// Stands in for Play services' Logger.
package com.google.android.gms.common.logging;

public class Logger
{
	public void e(String message, Object... args)
	{
	}
}
