// Stand-in for Firebase Auth AuthCredential (firebase-auth is not on Maven Central): holds the Play Games server auth code.
package com.google.firebase.auth;

public class AuthCredential
{
	final String serverAuthCode;

	AuthCredential(String serverAuthCode)
	{
		this.serverAuthCode = serverAuthCode;
	}
}
