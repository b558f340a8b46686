// Stands in for the install referrer service interface (obfuscated).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public class i_2
{
	public Bundle zzd(Bundle request) throws RemoteException
	{
		return null;
	}
}
