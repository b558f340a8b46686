// Stands in for the Mobile Ads SDK's internal AdOverlayInfoParcel.
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel
{
}
