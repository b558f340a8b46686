// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class o70
{
	public void zzf(int error) throws RemoteException
	{
	}
}
