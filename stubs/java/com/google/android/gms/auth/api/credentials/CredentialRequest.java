// Stands in for Play services' Smart Lock CredentialRequest.
package com.google.android.gms.auth.api.credentials;

public class CredentialRequest
{
}
