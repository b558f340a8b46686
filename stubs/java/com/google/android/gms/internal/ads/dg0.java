// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import dynamic.ObjectWrapper;

public interface dg0
{
	void zze(ObjectWrapper context, o00 listener) throws RemoteException;
}
