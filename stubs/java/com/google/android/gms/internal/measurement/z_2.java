// Stands in for an obfuscated message class of the measurement SDK.
package com.google.android.gms.internal.measurement;

public class z_2
{
}
