// Stands in for an obfuscated internal class of Play services base.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class d0_2 implements Continuation<Boolean, Void>
{
	public Void then(Task<Boolean> task)
	{
		return null;
	}
}
