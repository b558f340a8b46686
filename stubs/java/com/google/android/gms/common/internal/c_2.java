// Stands in for Play services' ClientSettings (obfuscated name).
package com.google.android.gms.common.internal;

public class c_2
{
}
