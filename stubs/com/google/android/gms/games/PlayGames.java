// Stand-in for Play Games Services v2 PlayGames: one local player is signed in (unless a test clears signedIn); submitted
// scores, unlocked and incremented achievements are kept in the maps below (in memory); every Task completes later on the main looper.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PlayGames
{
	public static final String PLAYER_ID = "local_player";
	// best score per leaderboard id, steps per incremented achievement id, unlocked achievement ids
	public static final Map<String, Long> scores = new ConcurrentHashMap<>();
	public static final Map<String, Integer> achievementSteps = new ConcurrentHashMap<>();
	public static final Set<String> achievementsUnlocked = ConcurrentHashMap.newKeySet();
	// Test-only (nothing in the app sets it): false makes isAuthenticated report a player who is not signed in.
	public static volatile boolean signedIn = true;

	private PlayGames()
	{
	}

	static <T> Task<T> later(T result)
	{
		TaskCompletionSource<T> source = new TaskCompletionSource<>();
		new Handler(Looper.getMainLooper()).post(() -> source.setResult(result));
		return source.getTask();
	}

	public static GamesSignInClient getGamesSignInClient(Activity activity)
	{
		return new GamesSignInClient()
		{
			@Override
			public Task<AuthenticationResult> isAuthenticated()
			{
				return later(new AuthenticationResult(signedIn));
			}

			@Override
			public Task<String> requestServerSideAccess(String serverClientId, boolean forceRefreshToken)
			{
				return later("local-auth-code:" + PLAYER_ID + ":" + serverClientId);
			}
		};
	}

	public static PlayersClient getPlayersClient(Activity activity)
	{
		return () -> later(() -> PLAYER_ID);
	}

	public static LeaderboardsClient getLeaderboardsClient(Activity activity)
	{
		return new LeaderboardsClient()
		{
			@Override
			public Task<Intent> getAllLeaderboardsIntent()
			{
				return later(new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS"));
			}

			@Override
			public void submitScore(String leaderboardId, long score)
			{
				scores.merge(leaderboardId, score, Math::max);
			}
		};
	}

	public static AchievementsClient getAchievementsClient(Activity activity)
	{
		return new AchievementsClient()
		{
			@Override
			public Task<Intent> getAchievementsIntent()
			{
				return later(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS"));
			}

			@Override
			public void unlock(String id)
			{
				achievementsUnlocked.add(id);
			}

			@Override
			public void increment(String id, int numSteps)
			{
				achievementSteps.merge(id, numSteps, Integer::sum);
			}
		};
	}
}
