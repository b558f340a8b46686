// Stands in for an obfuscated Firebase Auth SDK class (protobuf UnknownFieldSetLite).
package com.google.android.gms.internal.firebase_auth_api;

public class j_2
{
	public final void zzg(StringBuilder builder, int indent)
	{
	}
}
