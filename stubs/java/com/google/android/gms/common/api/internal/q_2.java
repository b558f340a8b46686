// Stands in for an obfuscated internal class of Play services base.
package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;

import app.connection.Guard;

public class q_2
{
	public static Lock zab(q_2 manager)
	{
		return null;
	}

	public static Guard zac(q_2 manager)
	{
		return null;
	}
}
