// Stands in for an obfuscated Firebase Auth SDK class (Tink KeyTypeManager).
package com.google.android.gms.internal.firebase_auth_api;

public class c0_2<KeyFormatProtoT, KeyProtoT>
{
}
