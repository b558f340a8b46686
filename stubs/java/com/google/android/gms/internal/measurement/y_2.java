// Stands in for the measurement SDK client's queued remote call (obfuscated).
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import app.measurement.MeasurementClient;

public abstract class y_2
{
	public long a;
	public long b;

	public y_2(MeasurementClient client, boolean flag)
	{
	}

	public abstract void a() throws RemoteException;

	public void b()
	{
	}
}
