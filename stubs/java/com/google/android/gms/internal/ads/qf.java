// Stands in for an obfuscated internal class of the Mobile Ads SDK.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class qf
{
	public final Object c = new Object();
	public boolean d;
	public boolean e;
	public final List<rf> f = new ArrayList<>();
}
