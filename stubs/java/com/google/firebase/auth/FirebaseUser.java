// Stands in for Firebase Auth's FirebaseUser: a local user whose id token is "local:" + uid, then ":" + its display name if it has one, which the stand-in server accepts.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseUser
{
	private final String m_uid, m_displayName, m_email;

	public FirebaseUser(String uid, String displayName, String email)
	{
		m_uid = uid;
		m_displayName = displayName;
		m_email = email;
	}

	public String getUid()
	{
		return m_uid;
	}

	public String getDisplayName()
	{
		return m_displayName;
	}

	public String getEmail()
	{
		return m_email;
	}

	public Task<GetTokenResult> getIdToken(boolean forceRefresh)
	{
		return new Task<>(new GetTokenResult("local:" + m_uid + (m_displayName == null ? "" : ":" + m_displayName)));
	}
}
