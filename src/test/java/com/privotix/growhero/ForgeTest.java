package com.privotix.growhero;

import static org.junit.Assert.*;

import android.widget.TextView;
import com.google.android.gms.games.PlayGames;
import org.junit.Test;

/** Job D11: the forge. Outcomes are fixed by setting the success rate that the roll reads to 100 or 0. */
public class ForgeTest extends GameTest {
	private String row(int n) {
		int[] items = ints("menuItemNo");
		for (int k = 0; k < items.length; k++) if (items[k] == n) return "menuScrollItemBtn_Imgv[" + k + "]";
		throw new AssertionError("no row for " + n);
	}

	private Database_Item di() {
		return (Database_Item) get("DI");
	}

	/** Opens the forge from the power-up tab, with plenty of orbs and gold. */
	private void forge() {
		toGame();
		ints("soulOrbs")[1] = 100000;
		set("soulMoney", 10000000L);
		press("bottomBtn_Imgv[0]");
		press("bottomTopItemBtn_Imgv[1]");
		assertEquals(11, scene(2));
	}

	private void weaponTab() {
		press("menuTopBtn_Imgv[0]");
		assertEquals(0, get("categoryNo"));
	}

	/** Sets the make going and lets it finish. */
	private void make() {
		press("menuTopBtn_Imgv[4]");
		assertTrue((Integer) get("makeTimer") > 0);
		run(3000);
		assertEquals(0, get("makeTimer"));
	}

	@Test
	public void weaponUpgradeOverTime() {
		forge();
		weaponTab();
		int[] lv = ints("wpnLv");
		int start = lv[1], orbs = ints("soulOrbs")[1];
		di().wpnSucRate[1][start] = 100;
		press(row(1));
		assertEquals(1, ints("selectNo")[0]);
		press("menuTopBtn_Imgv[4]");
		assertEquals(2700, get("makeTimer"));
		run(2000);
		assertEquals(start, lv[1]);
		run(1000);
		assertEquals(start + 1, lv[1]);
		assertEquals(orbs - (Integer) call("EquipMatNumCom", 1, 10, start), ints("soulOrbs")[1]);
		assertEquals(Long.valueOf((Integer) get("highWpnLv")), PlayGames.scores.get(game.getString(((Database_Main) get("DB")).leaderboardID[1])));
	}

	@Test
	public void failureDowngradesThenDestroys() {
		forge();
		int[] lv = ints("wpnLv");
		lv[2] = 3;
		weaponTab();
		int[] orbs = ints("soulOrbs"), powders = ints("soulPowders");
		press(row(2));
		// A failure at level 3 drops one level; the materials are spent all the same.
		di().wpnSucRate[1][3] = 0;
		int had = orbs[1];
		make();
		assertEquals(2, lv[2]);
		assertEquals(had - (Integer) call("EquipMatNumCom", 1, 20, 3), orbs[1]);
		assertEquals(2, ints("selectNo")[0]);
		// At level 1 a failure destroys the weapon and gives one powder; the info button warns first.
		lv[2] = 1;
		di().wpnSucRate[1][1] = 0;
		press("menuTopBtn_Imgv[11]");
		assertTrue(((String) get("talkResultStr")).contains(game.getString(R.string.destroy)));
		int powder = powders[1];
		make();
		assertEquals(0, lv[2]);
		assertEquals(powder + 1, powders[1]);
		assertEquals(0, ints("selectNo")[0]);
	}

	@Test
	public void boostersAutoRepeatAndRefusals() {
		forge();
		weaponTab();
		int[] lv = ints("wpnLv"), orbs = ints("soulOrbs"), powders = ints("soulPowders");
		lv[1] = 1;
		press(row(1));
		// Without materials nothing starts.
		orbs[1] = 0;
		press("menuTopBtn_Imgv[4]");
		assertEquals(0, get("makeTimer"));
		// Pressing again while a make runs repeats it until turned off.
		orbs[1] = 100000;
		di().wpnSucRate[1][1] = di().wpnSucRate[1][2] = 100;
		press("menuTopBtn_Imgv[4]");
		press("menuTopBtn_Imgv[4]");
		assertTrue((Boolean) get("throwBool"));
		run(2500);
		assertEquals(2, lv[1]);
		assertTrue((Integer) get("makeTimer") > 0);
		press("menuTopBtn_Imgv[4]");
		run(3000);
		assertEquals(3, lv[1]);
		assertEquals(0, get("makeTimer"));
		// Too few powders or gems: the boosters stay off.
		powders[1] = 3;
		set("soulGem", 3);
		press("menuTopBtn_Imgv[12]");
		press("menuTopBtn_Imgv[13]");
		assertEquals(0, ints("selectNo")[2]);
		// Both on: 80 % + 10 + 10 makes a sure success, and each costs 4.
		di().wpnSucRate[1][3] = 80;
		powders[1] = 4;
		set("soulGem", 4);
		press("menuTopBtn_Imgv[12]");
		press("menuTopBtn_Imgv[13]");
		assertEquals(11, ints("selectNo")[2]);
		make();
		assertEquals(4, lv[1]);
		assertEquals(0, powders[1]);
		assertEquals(0, get("soulGem"));
	}

	@Test
	public void potDetailsShowTheRateTheRollReads() {
		toGame();
		press("bottomBtn_Imgv[0]");
		press("bottomTopItemBtn_Imgv[1]");
		// The pot's success rate is the one its roll reads: by the pot level, not the soul number.
		press("menuTopBtn_Imgv[1]");
		assertEquals(1, get("categoryNo"));
		press("menuTopBtn_Imgv[3]");
		assertEquals(3, ints("selectNo")[1]);
		press("menuTopBtn_Imgv[6]");
		assertEquals(4, ints("selectNo")[1]);
		ints("soulPotLv")[1] = 4;
		press(row(1));
		assertTrue(((TextView) get("menuTopBtn_Txtv[5]")).getText().toString().contains(" : " + di().potSucRate[4] + " %"));
	}
}
