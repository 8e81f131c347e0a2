// Stand-in for Play Games Services v2 GamesSignInClient (implemented in PlayGames).
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

public interface GamesSignInClient
{
	Task<AuthenticationResult> isAuthenticated();

	Task<String> requestServerSideAccess(String serverClientId, boolean forceRefreshToken);
}
