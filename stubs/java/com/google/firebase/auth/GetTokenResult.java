// Stands in for Firebase Auth's GetTokenResult.
package com.google.firebase.auth;

public class GetTokenResult
{
	private final String m_token;

	public GetTokenResult(String token)
	{
		m_token = token;
	}

	public String getToken()
	{
		return m_token;
	}
}
