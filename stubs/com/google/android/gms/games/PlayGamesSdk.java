// Stand-in for Play Games Services v2 PlayGamesSdk (play-services-games-v2 is not on Maven Central).
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk
{
	private PlayGamesSdk()
	{
	}

	public static void initialize(Context context)
	{
	}
}
