// Stand-in for Play Games Services v2 AuthenticationResult: the sign-in status a GamesSignInClient reports.
package com.google.android.gms.games;

public final class AuthenticationResult
{
	private final boolean authenticated;

	AuthenticationResult(boolean authenticated)
	{
		this.authenticated = authenticated;
	}

	public boolean isAuthenticated()
	{
		return authenticated;
	}
}
