// Stands in for an obfuscated Firebase Auth SDK class.
package com.google.android.gms.internal.firebase_auth_api;

public class i6_2
{
}
