// Stand-in for Firebase Auth FirebaseUser: a signed-in user whose uid is derived from the server auth code.
package com.google.firebase.auth;

public class FirebaseUser
{
	private final String uid;

	FirebaseUser(String uid)
	{
		this.uid = uid;
	}

	public String getUid()
	{
		return uid;
	}

	public String getDisplayName()
	{
		return "Local Player";
	}
}
