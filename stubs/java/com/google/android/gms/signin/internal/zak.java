// Stands in for an obfuscated internal class of the Play services sign-in client.
package com.google.android.gms.signin.internal;

public class zak
{
}
