// Stands in for the measurement SDK's remote service interface (obfuscated).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.RemoteException;

public interface e_2
{
	String zzl(zzp app) throws RemoteException;

	void zzt(Bundle params, zzp app) throws RemoteException;
}
