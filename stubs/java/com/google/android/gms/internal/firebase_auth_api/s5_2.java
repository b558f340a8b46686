// Stands in for an obfuscated Firebase Auth SDK class (its API options).
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.common.api.Api;

public class s5_2 implements Api.ApiOptions
{
}
