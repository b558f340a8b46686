// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class im0
{
	public Object a;
	public Source f;
	public Info h;

	public interface Source
	{
		Listener zzd();
	}

	public interface Listener
	{
		void zze(Object info, Object wrapper) throws RemoteException;
	}

	public interface Info
	{
		Object zzb();
	}
}
