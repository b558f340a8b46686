// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import java.io.IOException;

public class ac
{
	public SparseArray<Sample> n;
	public Listener e;

	public interface Sample
	{
		void zzg();
	}

	public interface Listener
	{
		void zzi(IOException e);
	}
}
