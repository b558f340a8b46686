// Stands in for an obfuscated Mobile Ads SDK class whose field b holds the ad overlay (zzl).
package app.ads.dispatch;

public class AdOverlayHolder
{
	public Object b;
}
