package com.privotix.growhero;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;

/** The four bottom tabs of the battle field: power-up, heroes, souls, dungeons and dispatch. */
public class BottomTabsTest extends GameTest {
	private void down(String name) {
		touch((View) get(name), MotionEvent.ACTION_DOWN);
	}

	private void up(String name) {
		touch((View) get(name), MotionEvent.ACTION_UP);
		settle();
	}

	private int i(String name) {
		return (Integer) get(name);
	}

	private long l(String name) {
		return (Long) get(name);
	}

	private boolean visible(String name) {
		return ((View) get(name)).getVisibility() == View.VISIBLE;
	}

	/** Opens bottom tab n (1..4) from the bare field. */
	private void tab(int n) {
		tap("bottomBtn_Imgv[" + (n - 1) + "]");
		assertEquals(n, scene(2));
	}

	/** A shortcut on tab n leads to menu page; the menu is closed again. */
	private void shortcut(int n, int btn, int page) {
		tab(n);
		tap("bottomTopItemBtn_Imgv[" + btn + "]");
		assertEquals(1, scene(1));
		assertEquals(page, scene(2));
		run(300);
		tap("menuTopCloseBtn_Imgv");
		run(600);
		assertEquals(0, scene(1));
		assertEquals(0, scene(2));
	}

	/** The bottom row showing item no (hero, soul or dungeon number). */
	private String row(int no) {
		int[] items = (int[]) get("bottomItemNo");
		for (int k = 0; k < 20; k++) if (items[k] == no) return "bottomItemBtn_Imgv[" + k + "]";
		throw new AssertionError("no row for " + no);
	}

	// C0
	@Test
	public void tabsOpenSwitchAndClose() {
		toGame();
		tab(1);
		assertTrue(visible("bottomMenuLayout"));
		assertFalse(visible("cardLayout"));
		tap("bottomBtn_Imgv[2]");
		assertEquals(3, scene(2));
		tap("bottomBtn_Imgv[2]");
		assertEquals(0, scene(2));
		assertFalse(visible("bottomMenuLayout"));
		assertTrue(visible("cardLayout"));
		// A tap on the dungeon closes an open tab, and so does Back.
		tab(4);
		tap("dungeon_Scroll");
		assertEquals(0, scene(2));
		assertFalse(visible("bottomMenuLayout"));
		tab(2);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(0, scene(2));
		assertEquals(0, scene(1));
		// While the centre text runs, a tab tap only shortens it.
		set("centerTextTimer", 5);
		tap("bottomBtn_Imgv[0]");
		assertEquals(0, scene(2));
		assertEquals(1, i("centerTextTimer"));
	}

	// C1
	@Test
	public void powerUpBuffsUpgradesAndShortcuts() {
		toGame();
		set("soulMoney", 100000L);
		tab(1);
		// A perfect press: the bar is let go when it is full.
		down("bottomItemBtn_Imgv[0]");
		assertTrue(l("powerupDurTime") > 0);
		for (int t = 0; t < 40 && l("powerupDurTime") != 300000L; t++) run(20);
		up("bottomItemBtn_Imgv[0]");
		assertEquals(300000L, ((long[]) get("powerupEndTime"))[0]);
		assertEquals(1, ((int[]) get("buffScore"))[3]);
		assertEquals(99900L, l("soulMoney"));
		assertEquals(1, i("buffCurNum"));
		// The hit upgrade, held: it repeats until the power level stops it.
		set("powerCurLv", 5);
		hold("bottomItemBtn_Imgv[4]", 80);
		assertEquals(5, ((int[]) get("powerupLv"))[4]);
		// The element: the first power point makes one element level.
		down("bottomItemBtn_Imgv[7]");
		up("bottomItemBtn_Imgv[7]");
		assertEquals(1, i("powerUsedPP"));
		int[] lv = (int[]) get("powerupLv");
		assertEquals(5, lv[7] + lv[8] + lv[9] + lv[10]);
		tap("bottomBtn_Imgv[0]");
		shortcut(1, 0, 2);
		shortcut(1, 1, 11);
	}

	@Test
	public void powerUpGradesAndRefusals() {
		toGame();
		set("soulMoney", 100000L);
		tab(1);
		long[] end = (long[]) get("powerupEndTime");
		int[] score = (int[]) get("buffScore");
		// Let go at a bar of 280000, 230000, 100000: great, nice, bad; the buff lasts what the bar showed.
		long[] bar = {0, 280000, 230000, 100000};
		for (int b = 1; b <= 3; b++) {
			down("bottomItemBtn_Imgv[" + b + "]");
			set("powerupDurTime", bar[b]);
			up("bottomItemBtn_Imgv[" + b + "]");
			assertEquals(bar[b], end[b]);
			assertEquals(1, score[3 - b]);
		}
		assertEquals(99700L, l("soulMoney"));
		assertEquals(3, i("buffCurNum"));
		// A running buff starts no bar and costs nothing.
		down("bottomItemBtn_Imgv[1]");
		assertEquals(0L, l("powerupDurTime"));
		up("bottomItemBtn_Imgv[1]");
		assertEquals(280000L, end[1]);
		assertEquals(99700L, l("soulMoney"));
		// Buffs run down by a second each second, and one that ends leaves the count.
		end[3] = 1000;
		run(1000);
		assertEquals(279000L, end[1]);
		assertEquals(0L, end[3]);
		assertEquals(2, i("buffCurNum"));
		// Not enough gold: no bar, no buff.
		set("soulMoney", 50L);
		down("bottomItemBtn_Imgv[0]");
		assertEquals(0L, l("powerupDurTime"));
		up("bottomItemBtn_Imgv[0]");
		assertEquals(0L, end[0]);
		assertEquals(50L, l("soulMoney"));
		// Upgrades, with the power level 2 that clearing floor 10 gives: the defence with too little
		// gold, then with enough; the hit, already at the power level.
		int[] lv = (int[]) get("powerupLv");
		set("powerCurLv", 2);
		set("floorNo", 10);
		tap("bottomItemBtn_Imgv[6]");
		assertEquals(1, lv[6]);
		set("soulMoney", 1000L);
		tap("bottomItemBtn_Imgv[6]");
		assertEquals(2, lv[6]);
		assertEquals(900L, l("soulMoney"));
		lv[4] = 2;
		tap("bottomItemBtn_Imgv[4]");
		assertEquals(2, lv[4]);
		assertEquals(900L, l("soulMoney"));
		// The elevator takes the party down to the next ten floors.
		tap("bottomItemBtn_Imgv[5]");
		assertEquals(2, lv[5]);
		assertEquals(700L, l("soulMoney"));
		assertEquals(11, i("floorNo"));
		// The element follows the bar: 100000 is fire. Without a power point left it does nothing.
		down("bottomItemBtn_Imgv[7]");
		set("powerupDurTime", 100000L);
		up("bottomItemBtn_Imgv[7]");
		assertEquals(2, lv[8]);
		assertEquals(1, i("powerUsedPP"));
		down("bottomItemBtn_Imgv[7]");
		assertEquals(0L, l("powerupDurTime"));
		up("bottomItemBtn_Imgv[7]");
		assertEquals(1, i("powerUsedPP"));
		assertEquals(5, lv[7] + lv[8] + lv[9] + lv[10]);
	}

	// C2
	@Test
	public void heroesHireReplaceSendBackAndShortcuts() {
		toGame();
		set("heroPosition[3]", 2);
		tab(2);
		CreatureData[] hero = (CreatureData[]) get("CD__hero");
		int[] state = (int[]) get("heroState");
		tap(row(2));
		assertEquals(2, hero[1].no);
		assertEquals(3, state[2]);
		tap(row(2));
		assertEquals(2, state[2]);
		tap(row(2));
		assertEquals(3, state[2]);
		// The slot is taken: hero 3 replaces hero 2.
		tap(row(3));
		assertEquals(3, hero[1].no);
		assertEquals(3, state[3]);
		assertEquals(1, state[2]);
		// Sent back, the hero walks home and leaves the slot.
		tap(row(3));
		assertEquals(2, state[3]);
		for (int t = 0; t < 100 && hero[1].no != 0; t++) run(100);
		assertEquals(0, hero[1].no);
		assertEquals(1, state[3]);
		// The 3P filter lists the heroes of the third place.
		set("heroPosition[4]", 3);
		tap("bottomTopItemBtn_Imgv[1]");
		assertEquals(3, i("categoryNo"));
		assertEquals(3, i("heroTabNo"));
		assertEquals(4, ((int[]) get("bottomItemNo"))[0]);
		tap("bottomBtn_Imgv[1]");
		shortcut(2, 3, 14);
		shortcut(2, 4, 15);
	}

	@Test
	public void heroOnDispatchOpensItsDungeon() {
		toGame();
		set("heroState[2]", -3);
		tab(2);
		tap(row(2));
		// Dungeon 1 is still below level 2: nothing opens.
		assertEquals(0, scene(1));
		set("dunLv[1]", 2);
		tap(row(2));
		assertEquals(1, scene(1));
		assertEquals(13, scene(2));
		assertEquals(1, i("throwInt"));
	}

	// C3
	@Test
	public void soulsSummonRefineAndAutoSelect() {
		toGame();
		set("soulMoney", 1000L);
		set("soulOrbs[1]", 10);
		set("summonTimer", 750);
		tab(3);
		tap(row(1));
		assertEquals(1, call("CurSoulsNumCom"));
		assertTrue(i("summonTimer") < 750);
		assertEquals(9, ((int[]) get("soulOrbs"))[1]);
		assertEquals(990L, l("soulMoney"));
		// Refine: one orb, then as many as fit, into shards that come two at a time.
		tap("bottomTopItemBtn_Imgv[1]");
		assertEquals(1, i("categoryNo"));
		int[] toShards = (int[]) get("orbToShards");
		tap(row(1));
		assertEquals(1, toShards[1]);
		tap("bottomTopItemBtn_Imgv[5]");
		assertEquals(2, ((int[]) get("selectNo"))[0]);
		tap(row(1));
		assertEquals(9, toShards[1]);
		assertEquals(0, ((int[]) get("soulOrbs"))[1]);
		int shards = ((int[]) get("soulShards"))[1];
		set("toShardsTime[1]", 1499);
		run(40);
		assertEquals(8, toShards[1]);
		assertEquals(shards + 2, ((int[]) get("soulShards"))[1]);
		// Refine all takes every soul's orbs.
		set("soulOrbs[1]", 3);
		tap("bottomTopItemBtn_Imgv[6]");
		assertEquals(11, toShards[1]);
		assertEquals(0, ((int[]) get("soulOrbs"))[1]);
		// Auto-select: the next soul tapped is registered and, with auto summon on, summoned.
		set("soulOrbs[1]", 5);
		set("summonTimer", 750);
		tap("bottomTopItemBtn_Imgv[3]");
		assertEquals(0, i("categoryNo"));
		assertTrue((Boolean) get("autoSoulSelectOn"));
		tap(row(1));
		assertFalse((Boolean) get("autoSoulSelectOn"));
		assertEquals(1, i("autoSoulNo"));
		assertEquals(2, call("CurSoulsNumCom"));
	}

	@Test
	public void soulSummonRefusals() {
		toGame();
		set("soulLv[2]", 1);
		set("soulMoney", 1000L);
		set("soulOrbs[1]", 1);
		set("summonTimer", 700);
		tab(3);
		// The cooldown, then too few orbs, then a level the dungeon has not reached.
		tap(row(1));
		assertEquals(0, call("CurSoulsNumCom"));
		set("summonTimer", 750);
		set("soulOrbs[1]", 0);
		tap(row(1));
		assertEquals(0, call("CurSoulsNumCom"));
		assertEquals(1000L, l("soulMoney"));
		set("soulOrbs[1]", 10);
		tap("bottomTopItemBtn_Imgv[5]");
		tap(row(1));
		assertEquals(0, call("CurSoulsNumCom"));
		// A full party of four takes no fifth.
		tap("bottomTopItemBtn_Imgv[4]");
		for (int n = 1; n <= 5; n++) {
			set("summonTimer", 750);
			tap(row(1));
			assertEquals(Math.min(n, 4), call("CurSoulsNumCom"));
		}
		// Refining with no orbs, and refining all with none anywhere, change nothing.
		tap("bottomTopItemBtn_Imgv[1]");
		set("soulOrbs[1]", 0);
		tap(row(1));
		tap("bottomTopItemBtn_Imgv[6]");
		assertEquals(0, ((int[]) get("orbToShards"))[1]);
		// A soul whose collector is not made yet leads to the forge.
		tap(row(2));
		assertEquals(11, scene(2));
	}

	// C4
	@Test
	public void dispatchSendClaimRecallAndShortcuts() {
		toGame();
		set("dunLv[1]", 2);
		// Three mercenaries are placed on the dispatch page the tab leads to.
		tab(4);
		tap("bottomTopItemBtn_Imgv[2]");
		assertEquals(13, scene(2));
		run(300);
		assertFalse("the page shows how long the dispatch takes", text("menuTopBtn_Txtv[3]").contains(": 00:00"));
		for (int n = 0; n < 3; n++) tap("menuScrollItemBtn_Imgv[43]");
		assertTrue((Boolean) call("DisposeAllReady", 1));
		tap("menuTopCloseBtn_Imgv");
		run(600);
		set("soulGem", 3);
		tab(4);
		tap("bottomTopItemBtn_Imgv[0]");
		assertEquals(0, i("soulGem"));
		assertEquals(20L, ((long[]) get("merGapTime"))[1]);
		// Dungeon 2's dispatch is done too; the tab's mark shows while any reward waits.
		set("dunLv[2]", 2);
		long[] time = (long[]) get("merTime");
		long[] max = ((Database_Main) get("DB")).merMaxTime;
		time[2] = max[2];
		time[1] = max[1] - 40;
		run(100);
		assertEquals(max[1], time[1]);
		assertTrue(visible("bottomBtnMark_Imgv"));
		int orbs = ((int[]) get("soulOrbs"))[1];
		tap("bottomTopItemBtn_Imgv[0]");
		assertEquals(0L, time[1]);
		assertEquals(orbs + 28, ((int[]) get("soulOrbs"))[1]);
		assertEquals(0, call("DunMercenaryNumCom", 1));
		assertTrue(visible("bottomBtnMark_Imgv"));
		// Claim all gathers every finished dispatch (an empty party brings the base 10 orbs); with
		// none finished it gives nothing.
		tap("bottomTopItemBtn_Imgv[3]");
		assertEquals(0L, time[2]);
		assertFalse(visible("bottomBtnMark_Imgv"));
		assertEquals(10, ((int[]) get("soulOrbs"))[2]);
		tap("bottomTopItemBtn_Imgv[3]");
		assertEquals(10, ((int[]) get("soulOrbs"))[2]);
		// Another dungeon chosen from the list.
		tap(row(2));
		assertEquals(2, i("categoryNo"));
		tap("bottomBtn_Imgv[3]");
		shortcut(4, 1, 12);
	}

	@Test
	public void dispatchRefusalsAndRecall() {
		toGame();
		set("dunLv[1]", 2);
		int[] mer = (int[]) get("merState");
		long[] gap = (long[]) get("merGapTime");
		tab(4);
		// No free slot filled: no send.
		tap("bottomTopItemBtn_Imgv[0]");
		assertEquals(0L, gap[1]);
		// Three mercenaries but two gems: no send.
		mer[1] = -3;
		mer[2] = -4;
		mer[3] = -5;
		set("soulGem", 2);
		tap("bottomTopItemBtn_Imgv[0]");
		assertEquals(0L, gap[1]);
		assertEquals(2, i("soulGem"));
		// Heroes go for free, and a tap while they are out calls them back.
		mer[1] = mer[2] = mer[3] = 0;
		set("heroState[2]", -3);
		set("heroState[3]", -4);
		set("heroState[4]", -5);
		tap("bottomTopItemBtn_Imgv[0]");
		assertEquals(20L, gap[1]);
		assertEquals(2, i("soulGem"));
		run(100);
		tap("bottomTopItemBtn_Imgv[0]");
		assertEquals(0L, gap[1]);
		assertEquals(0L, ((long[]) get("merTime"))[1]);
		// The dispatch page stays shut below dungeon level 2.
		set("dunLv[2]", 1);
		tap(row(2));
		assertEquals(2, i("categoryNo"));
		tap("bottomTopItemBtn_Imgv[2]");
		assertEquals(0, scene(1));
	}

	/** A new game at night in dungeon 1: soul 1 on auto and the buffs bought with the gold it pays take hero 1 past
	 * floor 10, and dungeon level 2 lets a drawn hero and two mercenaries be sent out. */
	@Test
	public void nightFloorTenByPlayOpensDispatch() {
		toGame();
		tab(4);
		tap("bottomTopItemBtn_Imgv[1]");
		run(300);
		tap("menuScrollItemBtn_Imgv[5]");
		tap("menuScrollItemBtn_Imgv[0]");
		run(1100);
		assertFalse((Boolean) get("dunDayMode"));
		for (int t = 0; t < 100 && i("centerTextTimer") > 0; t++) run(100);
		tab(3);
		tap("bottomTopItemBtn_Imgv[3]");
		tap(row(1));
		assertEquals(1, i("autoSoulNo"));
		tap("bottomBtn_Imgv[2]");
		int[] dunLv = (int[]) get("dunLv");
		long[] end = (long[]) get("powerupEndTime");
		for (int m = 0; m < 60 && dunLv[1] < 2; m++) {
			run(30000);
			// A perfect press on each buff that has run out, while the gold lasts.
			tab(1);
			for (int b = 0; b < 4; b++) {
				if (end[b] > 0 || l("soulMoney") < 100) continue;
				down("bottomItemBtn_Imgv[" + b + "]");
				for (int t = 0; t < 40 && l("powerupDurTime") != 300000L; t++) run(20);
				up("bottomItemBtn_Imgv[" + b + "]");
			}
			tap("bottomBtn_Imgv[0]");
		}
		assertEquals(2, dunLv[1]);
		// The free hero draw, and an ad on the gem button for two mercenaries, fill the party.
		tab(2);
		tap("bottomTopItemBtn_Imgv[3]");
		run(300);
		tap("menuTopBtn_Imgv[4]");
		run(2000);
		int drawn = ((int[]) get("selectNo"))[0];
		press("menuTopBtn_Imgv[4]");
		tap("menuTopCloseBtn_Imgv");
		run(600);
		assertEquals(0, scene(1));
		tap("gemUseBtn_Imgv");
		assertEquals(1, i("checkPage"));
		tap("check_Imgv[3]");
		run(300);
		assertEquals(2, i("soulGem"));
		tab(4);
		tap("bottomTopItemBtn_Imgv[2]");
		run(300);
		assertEquals(13, scene(2));
		int[] items = (int[]) get("menuItemNo");
		for (int k = 0; k < items.length; k++) if (items[k] == drawn) tap("menuScrollItemBtn_Imgv[" + k + "]");
		tap("menuScrollItemBtn_Imgv[43]");
		tap("menuScrollItemBtn_Imgv[43]");
		tap("menuTopBtn_Imgv[3]");
		assertEquals(20L, ((long[]) get("merGapTime"))[1]);
		assertEquals(0, i("soulGem"));
	}
}
