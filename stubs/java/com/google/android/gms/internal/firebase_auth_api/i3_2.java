// Stands in for an obfuscated Firebase Auth SDK class (Tink HashType).
package com.google.android.gms.internal.firebase_auth_api;

public enum i3_2
{
	UNKNOWN_HASH
}
