/*
 * Builds the creature lookup tables once, in the constructor, as parallel arrays indexed by hero,
 * soul or monster kind. Each array holds one stat or resource id per kind, with a blank entry 0.
 * Hero rows are written out in full. SoulSet and MonSet fill the soul and monster rows in loops
 * that derive each value from the kind's group, dungeon and grade. They then use Row for columns
 * where every kind shares one value, and Ani for frame grids that repeat one image. Callers read
 * the fields directly by kind number, so every array of a family must keep the length of its kind
 * count.
 */
package com.privotix.growhero;

/**
 * Creature tables read by MainActivity as DC.x. Times are ticks of 20 ms; hit, dodge, critical and
 * knock-back rates are per 10000, critical damage and resist in hundredths of a percent, the other
 * rates in percent. Detect distance = reach - gap. Index 0 is the empty entry.
 * Heroes: 1 the player, 2..4 the starters (tier 1), 5..8 drawn (tiers 1, 2, 3, 1).
 * Souls: one index space; 1..10 orb souls (soul k = dungeon k), 11..20 soulmons,
 * 21..24 and 25..28 the souls an orb summon makes (21 + element, 25 + element).
 * Monsters: dungeon d has 3d-2 normal, 3d-1 sub-boss and 3d boss.
 */
public class Database_Creature
{
	/**
	 * Kind counts include entry 0: heroKindNum 9 covers heroes 1..8, soulmonKindNum 29 sizes every
	 * soul array for kinds 1..28, monKindNum 31 covers monsters 1..30 (ten dungeons of three), and
	 * atkSndKindNum 2 matches the length of atkSnd.
	 */
	int heroKindNum = 9, monKindNum = 31, soulmonKindNum = 29, bottomSoulKindNum = 11, atkSndKindNum = 2;
	/**
	 * Entry 0 holds no sound; heroAtkSndNo picks entry 1 for every hero.
	 */
	int[] atkSnd = {0, R.raw.dc_atk_1};

	int[] heroFrmImg = {R.drawable.s2_frame60x60, R.drawable.dc_hero_1, R.drawable.dc_hero_2, R.drawable.dc_hero_3,
			R.drawable.dc_hero_4, R.drawable.dc_hero_5, R.drawable.dc_hero_6, R.drawable.dc_hero_7, R.drawable.dc_hero_8};
	/**
	 * Aliases heroFrmImg rather than copying it, so a write through either name changes both.
	 */
	int[] bottomHeroItemImg = heroFrmImg;
	int[] bottomHeroItemTxt = {R.string.none, R.string.heros001, R.string.dc_hero_2, R.string.dc_hero_3,
			R.string.dc_hero_4, R.string.dc_hero_5, R.string.dc_hero_6, R.string.dc_hero_7, R.string.dc_hero_8};
	/**
	 * Filled by the constructor with Ani; each row is one hero and each column one frame.
	 */
	int[][] heroWalkAniImg, heroReturnAniImg, heroAtkAniImg;
	int[] heroTier = {0, 1, 1, 1, 1, 1, 2, 3, 1};
	/**
	 * Same array object as heroTier, so grade and tier cannot differ.
	 */
	int[] heroGrade = heroTier;
	boolean[] heroNormalPack = {false, false, false, false, false, true, true, true, true};
	// Percent chance that a draw moves up to tier 2 or 3.
	int[] heroTierUpRate = {0, 0, 20, 10};
	int[] heroHpRate = {0, 100, 80, 80, 80, 80, 120, 150, 80};
	int[] heroWpnAtkRate = {0, 100, 80, 80, 80, 80, 120, 150, 80};
	int[] heroMinAtk = {0, 50, 30, 30, 30, 30, 45, 60, 30};
	int[] heroShieldRate = {0, 25, 20, 20, 20, 20, 25, 30, 20};
	int[] heroSplashRate = {0, 50, 50, 50, 50, 50, 50, 50, 50};
	int[] heroDefInit = {0, 10, 5, 5, 5, 5, 10, 15, 5};
	/**
	 * 10000 per 10000 is the whole range, so a hero's base hit chance is complete; monsters start
	 * at 9000, or 90 percent.
	 */
	int[] heroHitInit = {0, 10000, 10000, 10000, 10000, 10000, 10000, 10000, 10000};
	/**
	 * On the class scales, dodge 500 is 5 percent, critical 1000 is 10 percent and critical damage
	 * 5000 hundredths is 50 percent.
	 */
	int[] heroDodInit = {0, 500, 500, 500, 500, 500, 500, 500, 500};
	int[] heroCriInit = {0, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000};
	int[] heroCrdInit = {0, 5000, 5000, 5000, 5000, 5000, 5000, 5000, 5000};
	/**
	 * Left at Java's default of zero in all nine entries, so no hero starts with critical resist.
	 */
	int[] heroCrrInit = new int[9];
	/**
	 * Element numbers run 0..3; the drawn heroes 5..7 repeat the starters' elements 1..3, and hero
	 * 8 has 0 like the player.
	 */
	int[] heroElemental = {0, 0, 1, 2, 3, 1, 2, 3, 0};
	float[] heroVelocity = {0f, 2f, 2f, 2f, 2f, 2f, 2f, 2f, 2f};
	int[] heroBodyX = {0, 40, 40, 40, 40, 40, 40, 40, 40};
	/**
	 * With reach 40 and gap 10, every hero detects at 40 - 10 = 30.
	 */
	int[] heroReach = {0, 40, 40, 40, 40, 40, 40, 40, 40};
	int[] heroDetectGap = {0, 10, 10, 10, 10, 10, 10, 10, 10};
	/**
	 * At 20 ms a tick, an attack cycle of 60 ticks lasts 1.2 s and the blow lands at tick 15, 0.3
	 * s in.
	 */
	int[] heroAtkSec = {0, 60, 60, 60, 60, 60, 60, 60, 60};
	int[] heroAtkHitSec = {0, 15, 15, 15, 15, 15, 15, 15, 15};
	int[] heroAtkSndNo = {0, 1, 1, 1, 1, 1, 1, 1, 1};
	/**
	 * 2000 per 10000 gives a 20 percent knock-back chance, pushing by 4.
	 */
	int[] heroKnockBackRate = {0, 2000, 2000, 2000, 2000, 2000, 2000, 2000, 2000};
	int[] heroKnockBackPower = {0, 4, 4, 4, 4, 4, 4, 4, 4};
	/**
	 * Heroes heal 1 every 50 ticks (1 s) while walking; heroWalkHeal0Shd holds 2 for the same
	 * period.
	 */
	int[] heroWalkHeal = {0, 1, 1, 1, 1, 1, 1, 1, 1};
	int[] heroWalkHeal0Shd = {0, 2, 2, 2, 2, 2, 2, 2, 2};
	int[] heroWalkHealTime = {0, 50, 50, 50, 50, 50, 50, 50, 50};
	int[] heroKillOrbRange = {0, 2, 2, 2, 2, 2, 2, 2, 2};
	/**
	 * The player, entry 1, has 0 here, while every other hero has 2 or more, up to 4 for hero 7.
	 */
	int[] heroDisposeOrb = {0, 0, 2, 2, 2, 2, 3, 4, 2};

	/**
	 * None of these has an initializer; SoulSet allocates and fills them all, sized
	 * soulmonKindNum.
	 */
	int[] soulFrmImg, bottomSoulItemImg, bottomSoulItemTxt, soulHpRate, soulWpnAtkRate, soulMinAtk, soulShieldRate,
			soulSplashRate, soulDefInit, soulHitInit, soulDodInit, soulCriInit, soulCrdInit, soulCrrInit, soulElemental,
			soulBodyX, soulReach, soulDetectGap, soulAtkSec, soulAtkHitSec, soulKnockBackRate, soulKnockBackPower,
			soulWalkHeal, soulWalkHeal0Shd, soulWalkHealTime, soulSize, soulMaxTime, soulMpCost, soulMoneyCost,
			soulPlusDun, soulUnlockStarAct, soulUnlockStarNum, soulmonMaxLv;
	float[] soulVelocity;
	int[][] soulWalkAniImg, soulAtkAniImg;
	// Orbs spent (and shards gained) per summon at summon level 1..3, and the level's number image.
	int[] soulReqOrbNum = {0, 1, 2, 3};
	int[] soulOrbNumImg = {R.drawable.dc_orbnum_0, R.drawable.dc_orbnum_1, R.drawable.dc_orbnum_2, R.drawable.dc_orbnum_3};

	/**
	 * Allocated and filled by MonSet, sized monKindNum.
	 */
	int[] monFrmImg, monNameTxt, monDunNo, monGrade, monLibKillNum, monHpRate, monWpnAtkRate, monMinAtk,
			monShieldRate, monSplashRate, monDefInit, monHitInit, monDodInit, monCriInit, monCrdInit, monCrrInit,
			monElemental, monBodyX, monReach, monDetectGap, monAtkSec, monAtkHitSec, monKnockBackRate,
			monKnockBackPower, monWalkHeal, monWalkHeal0Shd, monWalkHealTime, monWpnDropRate, monDropWpn,
			monDropSubWpn, monDropMat, monDropOrb, monDropAccTier;
	float[] monVelocity;
	int[][] monWalkAniImg, monAtkAniImg;

	/**
	 * Builds the hero animations, then runs SoulSet and MonSet; each step writes only its own
	 * fields, so the order matters only in that all run before any read.
	 */
	public Database_Creature()
	{
		// Walk and return grids get 3 frames and attack grids 2; the two 3-frame grids are
		// separate arrays with equal contents.
		heroWalkAniImg = Ani(heroFrmImg, 3);
		heroReturnAniImg = Ani(heroFrmImg, 3);
		heroAtkAniImg = Ani(heroFrmImg, 2);
		SoulSet();
		MonSet();
	}

	private void SoulSet()
	{
		// n is 29, so soul kinds are 1..28 and index 0 stays the empty entry.
		int n = soulmonKindNum;
		soulFrmImg = new int[]{R.drawable.s2_frame60x60, R.drawable.dc_soul_1, R.drawable.dc_soul_2, R.drawable.dc_soul_3,
				R.drawable.dc_soul_4, R.drawable.dc_soul_5, R.drawable.dc_soul_6, R.drawable.dc_soul_7, R.drawable.dc_soul_8,
				R.drawable.dc_soul_9, R.drawable.dc_soul_10, R.drawable.dc_soul_11, R.drawable.dc_soul_12,
				R.drawable.dc_soul_13, R.drawable.dc_soul_14, R.drawable.dc_soul_15, R.drawable.dc_soul_16,
				R.drawable.dc_soul_17, R.drawable.dc_soul_18, R.drawable.dc_soul_19, R.drawable.dc_soul_20,
				R.drawable.dc_soul_21, R.drawable.dc_soul_22, R.drawable.dc_soul_23, R.drawable.dc_soul_24,
				R.drawable.dc_soul_25, R.drawable.dc_soul_26, R.drawable.dc_soul_27, R.drawable.dc_soul_28};
		// Aliases soulFrmImg, as the hero list does.
		bottomSoulItemImg = soulFrmImg;
		bottomSoulItemTxt = new int[]{R.string.none, R.string.dc_soul_1, R.string.dc_soul_2, R.string.dc_soul_3,
				R.string.dc_soul_4, R.string.dc_soul_5, R.string.dc_soul_6, R.string.dc_soul_7, R.string.dc_soul_8,
				R.string.dc_soul_9, R.string.dc_soul_10, R.string.dc_soul_11, R.string.dc_soul_12, R.string.dc_soul_13,
				R.string.dc_soul_14, R.string.dc_soul_15, R.string.dc_soul_16, R.string.dc_soul_17, R.string.dc_soul_18,
				R.string.dc_soul_19, R.string.dc_soul_20, R.string.dc_soul_21, R.string.dc_soul_22, R.string.dc_soul_23,
				R.string.dc_soul_24, R.string.dc_soul_25, R.string.dc_soul_26, R.string.dc_soul_27, R.string.dc_soul_28};
		soulWalkAniImg = Ani(soulFrmImg, 3);
		soulAtkAniImg = Ani(soulFrmImg, 2);
		// Fresh arrays start at zero, and the loop below begins at k = 1, so entry 0 of each stays
		// 0.
		soulHpRate = new int[n]; soulWpnAtkRate = new int[n]; soulMinAtk = new int[n]; soulShieldRate = new int[n];
		soulDefInit = new int[n]; soulElemental = new int[n]; soulMpCost = new int[n]; soulMoneyCost = new int[n];
		soulPlusDun = new int[n]; soulUnlockStarAct = new int[n]; soulUnlockStarNum = new int[n];
		soulVelocity = new float[n];
		for (int k = 1; k < n; k++)
		{
			// group 0 orb souls 1..10, 1 soulmons 11..20, 2 souls 21..24, 3 souls 25..28
			int g = k <= 10 ? 0 : k <= 20 ? 1 : k <= 24 ? 2 : 3;
			// The chained assignment gives HP rate and weapon-attack rate the same group value;
			// soul 15 is in group 1, so both become 120.
			soulHpRate[k] = soulWpnAtkRate[k] = new int[]{100, 120, 50, 80}[g];
			soulMinAtk[k] = new int[]{40, 50, 30, 30}[g];
			soulShieldRate[k] = new int[]{20, 20, 10, 15}[g];
			soulDefInit[k] = new int[]{10, 10, 5, 5}[g];
			soulMpCost[k] = new int[]{30, 40, 10, 20}[g];
			// Soul 1 gets element 0 and soul 4 element 3; soul 21 gets (21 - 1) % 4 = 0 and soul
			// 24 gets 3, which fits the 21 + element numbering of summoned souls.
			soulElemental[k] = (k - 1) % 4;
			soulVelocity[k] = 2f;
			// Only orb souls get a gold cost and a dungeon; soul 3 costs 10 * 3 = 30, and every
			// other group keeps 0 in both.
			if (g == 0)
			{
				soulMoneyCost[k] = 10 * k;
				soulPlusDun[k] = k;
			}
			// Stars needed: orb soul k 3 stars of act k, soulmon k 6 stars of act k - 10,
			// 22..28 1..7 stars of all acts; 21 is owned from the start (0 = not listed).
			soulUnlockStarAct[k] = g == 0 ? k : g == 1 ? k - 10 : 0;
			// Groups 2 and 3 get act 0, the all-acts entry; soul 25 needs 25 - 21 = 4 stars.
			soulUnlockStarNum[k] = g == 0 ? 3 : g == 1 ? 6 : k - 21;
		}
		// Row leaves entry 0 at zero and sets 1..28 to the value given, so every soul shares these
		// columns.
		soulSplashRate = Row(n, 50);
		soulHitInit = Row(n, 10000);
		soulDodInit = Row(n, 500);
		soulCriInit = Row(n, 1000);
		soulCrdInit = Row(n, 5000);
		soulCrrInit = new int[n];
		soulBodyX = Row(n, 40);
		soulReach = Row(n, 40);
		soulDetectGap = Row(n, 10);
		soulAtkSec = Row(n, 60);
		soulAtkHitSec = Row(n, 15);
		soulKnockBackRate = Row(n, 2000);
		soulKnockBackPower = Row(n, 4);
		soulWalkHeal = Row(n, 1);
		soulWalkHeal0Shd = Row(n, 2);
		soulWalkHealTime = Row(n, 50);
		soulSize = Row(n, 1);
		// 250 ticks is 5 s at 20 ms a tick.
		soulMaxTime = Row(n, 250);
		soulmonMaxLv = Row(n, 1);
	}

	private void MonSet()
	{
		// n is 31, so monsters 1..30 fill ten dungeons of three.
		int n = monKindNum;
		monFrmImg = new int[]{R.drawable.s2_frame60x60, R.drawable.dc_mon_1, R.drawable.dc_mon_2, R.drawable.dc_mon_3,
				R.drawable.dc_mon_4, R.drawable.dc_mon_5, R.drawable.dc_mon_6, R.drawable.dc_mon_7, R.drawable.dc_mon_8,
				R.drawable.dc_mon_9, R.drawable.dc_mon_10, R.drawable.dc_mon_11, R.drawable.dc_mon_12, R.drawable.dc_mon_13,
				R.drawable.dc_mon_14, R.drawable.dc_mon_15, R.drawable.dc_mon_16, R.drawable.dc_mon_17, R.drawable.dc_mon_18,
				R.drawable.dc_mon_19, R.drawable.dc_mon_20, R.drawable.dc_mon_21, R.drawable.dc_mon_22, R.drawable.dc_mon_23,
				R.drawable.dc_mon_24, R.drawable.dc_mon_25, R.drawable.dc_mon_26, R.drawable.dc_mon_27, R.drawable.dc_mon_28,
				R.drawable.dc_mon_29, R.drawable.dc_mon_30};
		monNameTxt = new int[]{R.string.none, R.string.dc_mon_1, R.string.dc_mon_2, R.string.dc_mon_3, R.string.dc_mon_4,
				R.string.dc_mon_5, R.string.dc_mon_6, R.string.dc_mon_7, R.string.dc_mon_8, R.string.dc_mon_9,
				R.string.dc_mon_10, R.string.dc_mon_11, R.string.dc_mon_12, R.string.dc_mon_13, R.string.dc_mon_14,
				R.string.dc_mon_15, R.string.dc_mon_16, R.string.dc_mon_17, R.string.dc_mon_18, R.string.dc_mon_19,
				R.string.dc_mon_20, R.string.dc_mon_21, R.string.dc_mon_22, R.string.dc_mon_23, R.string.dc_mon_24,
				R.string.dc_mon_25, R.string.dc_mon_26, R.string.dc_mon_27, R.string.dc_mon_28, R.string.dc_mon_29,
				R.string.dc_mon_30};
		monWalkAniImg = Ani(monFrmImg, 3);
		monAtkAniImg = Ani(monFrmImg, 2);
		monDunNo = new int[n]; monGrade = new int[n]; monLibKillNum = new int[n]; monHpRate = new int[n];
		monMinAtk = new int[n]; monShieldRate = new int[n]; monDefInit = new int[n]; monDodInit = new int[n];
		monElemental = new int[n]; monWpnDropRate = new int[n]; monDropWpn = new int[n]; monDropSubWpn = new int[n];
		monDropMat = new int[n]; monDropOrb = new int[n]; monDropAccTier = new int[n];
		monVelocity = new float[n];
		for (int m = 1; m < n; m++)
		{
			// Worked: m = 14 gives d = 13 / 3 + 1 = 5 and g = 13 % 3 = 1, the sub-boss of dungeon
			// 5; g 0, 1 and 2 pick the normal, sub-boss and boss values from the small literal
			// rows below.
			int d = (m - 1) / 3 + 1, g = (m - 1) % 3;
			monDunNo[m] = d;
			monGrade[m] = g + 1;
			monLibKillNum[m] = new int[]{50, 20, 3}[g];
			monHpRate[m] = new int[]{20, 60, 200}[g];
			monMinAtk[m] = new int[]{20, 40, 60}[g];
			monShieldRate[m] = new int[]{0, 10, 20}[g];
			monDefInit[m] = new int[]{0, 5, 10}[g];
			monDodInit[m] = new int[]{0, 300, 500}[g];
			// Element cycles with the dungeon, so dungeons 1, 5 and 9 share element 0.
			monElemental[m] = (d - 1) % 4;
			monVelocity[m] = 1f;
			// Per 1000000. Sub-bosses drop weapon 2 (weapon 1 if owned), bosses weapon 3 (else 2).
			monWpnDropRate[m] = new int[]{1000, 10000, 50000}[g];
			monDropWpn[m] = new int[]{0, 2, 3}[g];
			monDropSubWpn[m] = new int[]{0, 1, 2}[g];
			// Normal monsters drop material 1..4, sub-bosses 5..8, bosses none.
			monDropMat[m] = new int[]{(d - 1) % 4 + 1, (d - 1) % 4 + 5, 0}[g];
			monDropOrb[m] = d;
			// Normal monsters get 0, sub-bosses and bosses accessory tier 1.
			monDropAccTier[m] = g > 0 ? 1 : 0;
		}
		monWpnAtkRate = Row(n, 100);
		monSplashRate = Row(n, 50);
		monHitInit = Row(n, 9000);
		monCriInit = Row(n, 1000);
		monCrdInit = Row(n, 5000);
		monCrrInit = new int[n];
		monBodyX = Row(n, 40);
		monReach = Row(n, 40);
		monDetectGap = Row(n, 10);
		// Monsters swing every 75 ticks (1.5 s) and land at tick 25, slower than the heroes' 60.
		monAtkSec = Row(n, 75);
		monAtkHitSec = Row(n, 25);
		monKnockBackRate = Row(n, 1000);
		monKnockBackPower = Row(n, 4);
		monWalkHeal = Row(n, 1);
		monWalkHeal0Shd = Row(n, 1);
		// Monsters heal every 250 ticks (5 s), and both of their heal columns hold 1.
		monWalkHealTime = Row(n, 250);
	}

	// One row per entry, every frame showing that entry's single image.
	private static int[][] Ani(int[] img, int frames)
	{
		// Entry 0 gets s2_empty in every frame whatever img[0] holds, so the frame image at index
		// 0 is never animated.
		int[][] out = new int[img.length][frames];
		for (int i = 0; i < img.length; i++)
			for (int f = 0; f < frames; f++) out[i][f] = i == 0 ? R.drawable.s2_empty : img[i];
		return out;
	}

	// Index 0 stays 0, every other entry is v.
	private static int[] Row(int n, int v)
	{
		// Used for every column where all real kinds share one value.
		int[] out = new int[n];
		for (int i = 1; i < n; i++) out[i] = v;
		return out;
	}
}
