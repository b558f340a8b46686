// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class g0_2
{
	public e13 v;
	public Object o;
	public long w;
	public long C;
	public boolean x;
	public boolean s;
	public int y;
	public Listener f;

	public void e()
	{
	}

	public interface Listener
	{
		void zzb(long durationUs, boolean seekable, boolean live);
	}
}
