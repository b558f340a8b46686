// Stands in for Firebase Auth's FirebaseAuth: holds the local user that AuthUI signs in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAuth
{
	private static final FirebaseAuth s_instance = new FirebaseAuth();
	private FirebaseUser m_currentUser;

	public static FirebaseAuth getInstance()
	{
		return s_instance;
	}

	public FirebaseUser getCurrentUser()
	{
		return m_currentUser;
	}

	public Task<Void> updateCurrentUser(FirebaseUser user)
	{
		m_currentUser = user;
		return new Task<>(null);
	}

	public void signOut()
	{
		m_currentUser = null;
	}
}
