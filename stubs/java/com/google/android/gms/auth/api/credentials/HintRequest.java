// Stands in for Play services' Smart Lock HintRequest.
package com.google.android.gms.auth.api.credentials;

public class HintRequest
{
}
