package com.privotix.growhero;

import static org.junit.Assert.*;

import org.junit.Test;

/** Jobs D9 card deck, D10 treasure, D12 change dungeon, D13 dispatch setup, D14 new hero, D15 hero book. */
public class CardHeroTest extends GameTest {
	/** The list button that shows item n. */
	private String row(int n) {
		int[] items = ints("menuItemNo");
		for (int k = 0; k < items.length; k++) if (items[k] == n) return "menuScrollItemBtn_Imgv[" + k + "]";
		throw new AssertionError("no row for " + n);
	}

	private int sum(int[] a) {
		int s = 0;
		for (int v : a) s += v;
		return s;
	}

	@Test
	public void cardDeckUpgradeSwapDrawFuse() {
		toGame();
		press("cardItemBtn_Imgv[5]");
		assertArrayEquals(new int[] {2, 1, 9}, (int[]) get("scene"));
		int[] deck = ints("cardDeckTemp"), num = ints("cardNum");
		// Auto-upgrade: card 17 is the level 2 of skill 1, whose level 1 (card 1) sits in slot 0.
		num[17] = 1;
		press("menuTopBtn_Imgv[3]");
		assertEquals(17, deck[0]);
		assertEquals(1, deck[1]);
		assertEquals(0, num[17]);
		assertEquals(1, num[1]);
		// Swap slot 1 (card 1, a support card) for card 2 via the level list and the card list.
		num[2] = 1;
		press("menuScrollItemBtn_Imgv[1]");
		assertEquals(1, get("categoryNo"));
		press(row(1));
		press(row(2));
		assertEquals(0, get("categoryNo"));
		assertEquals(2, deck[1]);
		assertEquals(2, num[1]);
		assertEquals(0, num[2]);
		// Free draw.
		press("menuTopBtn_Imgv[1]");
		assertEquals(2, get("categoryNo"));
		set("newCardTime", 0L);
		int before = sum(num), gems = (Integer) get("soulGem");
		tap("menuTopBtn_Imgv[4]");
		assertEquals(600000L, get("newCardTime"));
		run(2000);
		assertFalse((Boolean) get("lock_Touch"));
		assertEquals(before + 1, sum(num));
		assertEquals(gems, get("soulGem"));
		// OK, then fuse cards 1 and 2 (skills 1 and 2 make skill 12: card 12).
		press("menuTopBtn_Imgv[4]");
		assertEquals(0, ints("selectNo")[1]);
		num[12] = 0;
		int one = num[1], two = num[2] = 1;
		press("menuTopBtn_Imgv[5]");
		press(row(1)); // the level 1 bundle, then its cards 1 and 2
		press(row(1));
		press(row(2));
		tap("menuTopBtn_Imgv[4]");
		run(2000);
		assertEquals(1, num[12]);
		assertEquals(one - 1, num[1]);
		assertEquals(two - 1, num[2]);
	}

	@Test
	public void cardDrawTimerGemsAndRefusals() {
		toGame();
		press("cardItemBtn_Imgv[5]");
		int[] num = ints("cardNum");
		num[1] = 1;
		press("menuTopBtn_Imgv[1]");
		// The 10-minute wait runs down with the game clock.
		set("newCardTime", 40L);
		run(100);
		assertEquals(0L, get("newCardTime"));
		// One slot filled is refused: no draw, the timer stays free.
		press(row(1));
		press(row(1));
		assertEquals(1, ints("selectNo")[2]);
		press("menuTopBtn_Imgv[4]");
		assertEquals(0L, get("newCardTime"));
		assertEquals(1, sum(num));
		press("menuTopBtn_Imgv[2]");
		assertEquals(0, ints("selectNo")[2]);
		// Still cooling down and no gems: the gem dialog opens, nothing is drawn.
		set("newCardTime", 300000L);
		set("soulGem", 0);
		press("menuTopBtn_Imgv[4]");
		assertEquals(1, get("checkPage"));
		assertEquals(1, sum(num));
		key(android.view.KeyEvent.KEYCODE_BACK);
		run(300);
		// Paid draws cost 1 gem, then 2.
		set("soulGem", 3);
		press("menuTopBtn_Imgv[4]");
		run(2000);
		assertEquals(2, get("soulGem"));
		assertEquals(2, sum(num));
		press("menuTopBtn_Imgv[4]");
		press("menuTopBtn_Imgv[4]");
		run(2000);
		assertEquals(0, get("soulGem"));
		assertEquals(3, sum(num));
		assertEquals(2, get("gemCard"));
	}

	@Test
	public void treasureRewardAndDoubling() {
		toGame();
		Database_Main db = (Database_Main) get("DB");
		int orb = db.dunBoxOrbNo[1];
		int[] orbs = ints("soulOrbs");
		int start = orbs[orb];
		set("passReward", new int[] {1, 1, 57});
		press("reportBtn_Imgv");
		press("menuScrollItemBtn_Imgv[5]");
		assertEquals(10, scene(2));
		assertEquals(start + 5, orbs[orb]);
		assertEquals(0, ints("passReward")[2]);
		// Too few gems: the gem dialog opens and nothing is added.
		set("soulGem", 1);
		press("menuTopBtn_Imgv[8]");
		assertEquals(1, get("checkPage"));
		assertEquals(start + 5, orbs[orb]);
		key(android.view.KeyEvent.KEYCODE_BACK);
		run(300);
		set("soulGem", 4);
		press("menuTopBtn_Imgv[8]");
		assertEquals(start + 10, orbs[orb]);
		assertEquals(2, get("soulGem"));
		// Bought once only.
		press("menuTopBtn_Imgv[8]");
		assertEquals(start + 10, orbs[orb]);
		assertEquals(2, get("soulGem"));
	}

	@Test
	public void changeDungeonNightFromFloor11() {
		toGame();
		press("bottomBtn_Imgv[3]");
		ints("dunLv")[1] = 3;
		set("soulMoney", 1000000L);
		press("bottomTopItemBtn_Imgv[1]");
		assertEquals(12, scene(2));
		press("menuScrollItemBtn_Imgv[5]");
		assertFalse((Boolean) get("throwBool"));
		press("menuScrollItemBtn_Imgv[3]");
		assertEquals(1, get("throw2Int"));
		long price = (Long) call("ShortcutPriceCom", 1);
		Object ad = get("mInterstitialAd");
		assertNotNull(ad);
		press("menuScrollItemBtn_Imgv[0]");
		run(1000);
		assertFalse((Boolean) get("dunDayMode"));
		assertEquals(0, get("stageCurNo"));
		assertEquals(11, get("floorNo"));
		assertEquals(0, scene(1));
		assertEquals(1000000L - price, get("soulMoney"));
		assertNotSame(ad, get("mInterstitialAd"));
	}

	@Test
	public void changeDungeonNeedsGoldAndTokens() {
		toGame();
		press("bottomBtn_Imgv[3]");
		ints("dunLv")[1] = 3;
		set("soulMoney", 0L);
		press("bottomTopItemBtn_Imgv[1]");
		press("menuScrollItemBtn_Imgv[5]");
		press("menuScrollItemBtn_Imgv[3]");
		press("menuScrollItemBtn_Imgv[0]");
		run(1000);
		assertEquals(12, scene(2));
		assertEquals(1, get("floorNo"));
		press("menuScrollItemBtn_Imgv[1]");
		// Dungeon 2 is locked: one token opens it.
		press("bottomBtn_Imgv[3]");
		int[] items = ints("bottomItemNo");
		int k = 0;
		while (items[k] != 2) k++;
		press("bottomItemBtn_Imgv[" + k + "]");
		press("bottomTopItemBtn_Imgv[1]");
		assertEquals(2, get("throwInt"));
		int[] mat = ints("matNum");
		mat[10] = 0;
		press("menuScrollItemBtn_Imgv[0]");
		run(1000);
		assertEquals(12, scene(2));
		assertFalse(((boolean[]) get("dunOn"))[2]);
		mat[10] = 1;
		press("menuScrollItemBtn_Imgv[0]");
		run(1000);
		assertTrue(((boolean[]) get("dunOn"))[2]);
		assertEquals(0, mat[10]);
		assertEquals(2, get("dunCurNo"));
	}

	@Test
	public void dispatchPutHeroInAndOut() {
		toGame();
		ints("dunLv")[1] = 2;
		int[] state = ints("heroState"), mer = ints("merState");
		state[5] = 1;
		press("bottomBtn_Imgv[3]");
		press("bottomTopItemBtn_Imgv[2]");
		assertEquals(13, scene(2));
		press(row(5));
		assertEquals(-3, state[5]);
		press("menuScrollItemBtn_Imgv[43]");
		assertEquals(-4, mer[1]);
		press("menuTopBtn_Imgv[0]");
		assertEquals(1, state[5]);
	}

	@Test
	public void dispatchRefusesFullSlotsAndAParty() {
		toGame();
		ints("dunLv")[1] = 2;
		int[] state = ints("heroState"), mer = ints("merState");
		state[5] = 1;
		state[6] = 1;
		press("bottomBtn_Imgv[3]");
		press("bottomTopItemBtn_Imgv[2]");
		for (int i = 0; i < 3; i++) press("menuScrollItemBtn_Imgv[43]");
		assertArrayEquals(new int[] {0, -3, -4, -5, 0}, java.util.Arrays.copyOf(mer, 5));
		// All three slots are taken.
		press(row(5));
		assertEquals(1, state[5]);
		// A party that is out cannot be changed.
		((long[]) get("merGapTime"))[1] = 20;
		press("menuTopBtn_Imgv[0]");
		assertEquals(-3, mer[1]);
		((long[]) get("merGapTime"))[1] = 0;
		press("menuTopBtn_Imgv[0]");
		assertEquals(0, mer[1]);
		press(row(5));
		assertEquals(-3, state[5]);
	}

	@Test
	public void newHeroDrawAndFuse() {
		toGame();
		int[] state = ints("heroState");
		press("bottomBtn_Imgv[1]");
		press("bottomTopItemBtn_Imgv[3]");
		assertEquals(14, scene(2));
		// A plain draw is tier 1: hero 5 or 8. The first is free, the next are paid with the gems of an ad.
		for (int i = 0; i < 40 && (state[5] == 0 || state[8] == 0); i++) {
			tap("menuTopBtn_Imgv[4]");
			if ((Integer) get("checkPage") == 1) {
				press("check_Imgv[3]");
				continue;
			}
			run(2000);
			press("menuTopBtn_Imgv[4]");
			if ((Integer) get("tempHeroNo") != -1) press("menuTopBtn_Imgv[2]");
		}
		assertEquals(1, state[5]);
		assertEquals(1, state[8]);
		assertEquals(0, ints("selectNo")[0]);
		// Fuse the two drawn heroes: both are used up, one new hero of tier 1 or 2 comes.
		press("menuTopBtn_Imgv[5]");
		press(row(5));
		press(row(8));
		assertArrayEquals(new int[] {5, 8}, java.util.Arrays.copyOfRange(ints("selectNo"), 1, 3));
		press("menuTopBtn_Imgv[4]");
		run(2000);
		assertNotEquals(0, ints("selectNo")[0]);
		assertEquals(1, state[5] + state[6] + state[8]);
	}

	@Test
	public void newHeroGemsRefusalsAndStatsChoice() {
		toGame();
		int[] state = ints("heroState"), hp = ints("heroHpPlusRate"), wpn = ints("heroWpnPlusRate");
		state[5] = 1;
		set("newHeroTime", 300000L);
		set("soulGem", 0);
		press("bottomBtn_Imgv[1]");
		press("bottomTopItemBtn_Imgv[3]");
		// One hero chosen is not a fusion: refused.
		press(row(5));
		press("menuTopBtn_Imgv[4]");
		assertEquals(1, state[5]);
		press("menuTopBtn_Imgv[2]");
		assertEquals(0, ints("selectNo")[1]);
		// Cooling down without gems: the gem dialog.
		press("menuTopBtn_Imgv[4]");
		assertEquals(1, get("checkPage"));
		key(android.view.KeyEvent.KEYCODE_BACK);
		run(300);
		set("soulGem", 1);
		press("menuTopBtn_Imgv[4]");
		run(2000);
		assertEquals(0, get("soulGem"));
		assertEquals(1, get("gemHero"));
		hp[5] = wpn[5] = 10;
		// A draw that gave hero 5 better HP and worse attack is held: take the new rates, then keep the old.
		choice(5, 15, 5);
		press("menuTopBtn_Imgv[4]");
		press("menuTopBtn_Imgv[3]");
		assertEquals(15, hp[5]);
		assertEquals(5, wpn[5]);
		assertEquals(-1, get("tempHeroNo"));
		run(1000);
		key(android.view.KeyEvent.KEYCODE_BACK);
		run(300);
		choice(5, 20, 0);
		press("bottomBtn_Imgv[1]");
		press("bottomTopItemBtn_Imgv[3]");
		press("menuTopBtn_Imgv[2]");
		assertEquals(15, hp[5]);
		assertEquals(5, wpn[5]);
		assertEquals(-1, get("tempHeroNo"));
	}

	@Test
	public void heroBookRerollAndBench() {
		toGame();
		int[] state = ints("heroState"), hp = ints("heroHpPlusRate"), wpn = ints("heroWpnPlusRate");
		press("bottomBtn_Imgv[1]");
		press("bottomTopItemBtn_Imgv[4]");
		assertEquals(15, scene(2));
		press(row(2));
		assertEquals(2, ints("selectNo")[0]);
		hp[2] = 3;
		wpn[2] = 5;
		set("soulGem", 1);
		hold("menuTopBtn_Imgv[3]", 55);
		assertEquals(0, get("soulGem"));
		assertTrue(hp[2] % 4 == 0 && wpn[2] % 4 == 0 && hp[2] <= 20 && wpn[2] <= 20);
		press("menuTopBtn_Imgv[4]");
		assertEquals(4, state[2]);
		press("menuTopBtn_Imgv[4]");
		assertEquals(1, state[2]);
	}

	@Test
	public void heroBookRerollRefusals() {
		toGame();
		int[] hp = ints("heroHpPlusRate"), wpn = ints("heroWpnPlusRate");
		press("bottomBtn_Imgv[1]");
		press("bottomTopItemBtn_Imgv[4]");
		press(row(3));
		// No gem: nothing changes.
		hp[3] = 3;
		wpn[3] = 5;
		set("soulGem", 0);
		hold("menuTopBtn_Imgv[3]", 55);
		assertEquals(3, hp[3]);
		assertEquals(5, wpn[3]);
		// Both rates at the top: the hold does not count and no gem is taken.
		hp[3] = wpn[3] = 20;
		set("soulGem", 1);
		hold("menuTopBtn_Imgv[3]", 55);
		assertEquals(1, get("soulGem"));
		assertEquals(20, hp[3]);
		assertEquals(20, wpn[3]);
	}

	private void choice(int hero, int hp, int wpn) {
		set("tempHeroNo", hero);
		set("tempHeroHpPlusRate", hp);
		set("tempHeroWpnPlusRate", wpn);
	}
}
