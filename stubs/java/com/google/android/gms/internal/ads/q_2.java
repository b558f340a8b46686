// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

public class q_2
{
	public Object zza;
	public Object zzb;
}
