// Stands in for an obfuscated internal class of the measurement SDK.
package com.google.android.gms.measurement.internal;

public class i_2
{
}
