package com.privotix.growhero;

/**
 * Stage tables read by MainActivity as DS.x, indexed [act][stage]. One row per dungeon (act 0
 * unused) and 21 columns, one per character of the stage score string (column 0 unused).
 * Acts 1..10 release stages 1..4; every other entry is 0.
 */
public class Database_Stage
{
	int[][] StageRelease, StageFloor, StageMaxTime, StageStarTime, StageMonLv, StageTicketNum, StageRewardNum,
			StageFirstRewardNum, StageWave1SummonTime, StageWave2SummonTime, StageWave3SummonTime, StageWave4SummonTime,
			StageWave1MainMon, StageWave2MainMon, StageWave3MainMon, StageWave4MainMon,
			StageWave1Sub1Mon, StageWave2Sub1Mon, StageWave3Sub1Mon, StageWave4Sub1Mon,
			StageWave1Sub2Mon, StageWave2Sub2Mon, StageWave3Sub2Mon, StageWave4Sub2Mon, StageWave4BossMon;

	private static final int ACTS = 11, STAGES = 4;

	public Database_Stage()
	{
		StageRelease = Table(1, 1, 1, 1);
		StageFloor = Table(1, 1, 1, 1);
		// Seconds; a star for finishing with at least StageStarTime left.
		StageMaxTime = Table(180, 180, 180, 180);
		StageStarTime = Table(60, 60, 60, 60);
		StageTicketNum = Table(1, 1, 1, 1);
		StageRewardNum = Table(10, 10, 10, 10);
		StageFirstRewardNum = Table(5, 5, 5, 5);
		// Spawn time in each quarter of the gate's HP. The timer gains one per tick for each free
		// monster slot, so 100 with 10 slots free is a spawn every 10 ticks.
		StageWave1SummonTime = Table(100, 100, 100, 100);
		StageWave2SummonTime = Table(80, 80, 80, 80);
		StageWave3SummonTime = Table(60, 60, 60, 60);
		StageWave4SummonTime = Table(40, 40, 40, 40);
		// Act 1's first stage spawns slowly enough for the starting hero and soulmon to reach the gate.
		StageWave1SummonTime[1][1] = 4000;
		StageWave2SummonTime[1][1] = 3000;
		StageWave3SummonTime[1][1] = 2000;
		StageWave4SummonTime[1][1] = 1000;
		// Monster 1 throughout; 0 in waves 2..4 and in the sub slots falls back to it.
		StageWave1MainMon = Table(1, 1, 1, 1);
		StageWave2MainMon = Table(0, 0, 0, 0);
		StageWave3MainMon = Table(0, 0, 0, 0);
		StageWave4MainMon = Table(0, 0, 0, 0);
		StageWave1Sub1Mon = Table(0, 0, 0, 0);
		StageWave2Sub1Mon = Table(0, 0, 0, 0);
		StageWave3Sub1Mon = Table(0, 0, 0, 0);
		StageWave4Sub1Mon = Table(0, 0, 0, 0);
		StageWave1Sub2Mon = Table(0, 0, 0, 0);
		StageWave2Sub2Mon = Table(0, 0, 0, 0);
		StageWave3Sub2Mon = Table(0, 0, 0, 0);
		StageWave4Sub2Mon = Table(0, 0, 0, 0);
		StageWave4BossMon = Table(0, 0, 0, 1);
		// Monster level rises by one per stage: act 1 is 1..4, act 10 is 37..40.
		StageMonLv = Table(1, 2, 3, 4);
		for (int act = 1; act < ACTS; act++)
			for (int s = 1; s <= STAGES; s++) StageMonLv[act][s] += STAGES * (act - 1);
	}

	// The same values for stages 1..4 of every act 1..10.
	private static int[][] Table(int... stage)
	{
		int[][] out = new int[ACTS][21];
		for (int act = 1; act < ACTS; act++)
			for (int s = 1; s <= STAGES; s++) out[act][s] = stage[s - 1];
		return out;
	}
}
