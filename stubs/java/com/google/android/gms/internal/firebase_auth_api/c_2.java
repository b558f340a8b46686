// Stands in for an obfuscated Firebase Auth SDK class (protobuf MessageLite).
package com.google.android.gms.internal.firebase_auth_api;

public interface c_2
{
	c_2 zzI();
}
