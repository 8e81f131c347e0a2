// Stand-in for Play Games Services v2 Player: the signed-in player as PlayersClient gives it.
package com.google.android.gms.games;

public interface Player
{
	String getPlayerId();
}
