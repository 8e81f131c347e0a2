// Stand-in for Firebase Auth PlayGamesAuthProvider: turns a Play Games server auth code into a credential.
package com.google.firebase.auth;

public class PlayGamesAuthProvider
{
	private PlayGamesAuthProvider()
	{
	}

	public static AuthCredential getCredential(String serverAuthCode)
	{
		return new AuthCredential(serverAuthCode);
	}
}
