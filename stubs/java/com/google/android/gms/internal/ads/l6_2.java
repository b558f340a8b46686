// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class l6_2
{
	public Object zza;
	public Object zzc;
	public boolean zzd;

	public boolean zzc()
	{
		return false;
	}
}
