// Stands in for an obfuscated internal class of Play services base.
package com.google.android.gms.common.api.internal;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class j0_2
{
	public final Lock m = new ReentrantLock();

	public static void c(j0_2 client)
	{
	}
}
