// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class wp
{
	public static Listener zzc(wp w)
	{
		return null;
	}

	public interface Listener
	{
		void zzc(int error) throws RemoteException;
	}
}
