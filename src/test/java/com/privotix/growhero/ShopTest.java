/*
 * Tests the shop page by entering the game, opening the shop with gemShopBtn_Imgv, switching tabs
 * with menuTopBtn_Imgv[i] and then reading the game's own fields and views. buy and listed find an
 * item's cell by searching menuItemNo for its number. A price is paid only through the confirm
 * dialog, seen as checkPage 6, where check_Imgv[3] confirms and check_Imgv[2] closes. A refusal
 * leaves checkPage at 0 and puts its message into talkResultStr, which talk reads.
 */
package com.privotix.growhero;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;
import org.junit.Test;

/** The shop page (D6): gem, gold and cash tabs, each through the confirm dialog. */
public class ShopTest extends GameTest {
	/** Taps the buy button of the cell that holds shop item no. */
	void buy(int no) {
		// The loop has no bound, so an item number that is not listed runs past the array and
		// fails the test with ArrayIndexOutOfBoundsException.
		int[] items = (int[]) get("menuItemNo");
		int k = 0;
		while (items[k] != no) k++;
		// Buy buttons sit at odd indexes: the item in cell 2 has its button at index 2*2+1 = 5.
		press("menuScrollItemBtn_Imgv[" + (2 * k + 1) + "]");
	}

	String talk() {
		return (String) get("talkResultStr");
	}

	boolean listed(int no) {
		int[] items = (int[]) get("menuItemNo");
		// Only the first 20 cells count, and only when the cell's buy button is visible, so a
		// hidden cell is not listed.
		for (int k = 0; k < 20; k++) if (items[k] == no && ((View) get("menuScrollItemBtn_Imgv[" + (2 * k + 1) + "]")).getVisibility() == View.VISIBLE) return true;
		return false;
	}

	@Test
	public void gemShopBuysSkinThroughConfirm() {
		toGame();
		press("gemShopBtn_Imgv");
		assertEquals(6, scene(2));
		assertEquals(1, get("categoryNo"));
		buy(3);
		// The game starts with 0 gems, and skin item 3 costs 30, so the dialog never opens.
		assertEquals("not enough gems", 0, get("checkPage"));
		assertEquals(game.getString(R.string.notmat), talk());
		set("soulGem", 31);
		// 31 gems cover the price of 30, so the dialog opens showing "30", and confirming leaves
		// 31 - 30 = 1.
		buy(3);
		assertEquals(6, get("checkPage"));
		assertEquals("30", ((TextView) get("check_Txtv[3]")).getText().toString());
		press("check_Imgv[3]");
		assertEquals(0, get("checkPage"));
		assertEquals(1, get("skinLv[6]"));
		assertEquals(1, get("soulGem"));
		assertEquals(game.getString(R.string.thxbuy), talk());
		set("soulGem", 31);
		buy(3);
		// An owned skin is refused before the dialog opens, and the gems are left untouched.
		assertEquals("already owned", 0, get("checkPage"));
		assertEquals(game.getString(R.string.alreadypurchased), talk());
		assertEquals(31, get("soulGem"));
	}

	@Test
	public void gemShopAdAndDrawShortcuts() {
		toGame();
		press("gemShopBtn_Imgv");
		buy(0);
		// The reward is credited within the press itself, so the game starts with 0 gems.
		assertEquals("the rewarded ad pays 2 gems", 2, get("soulGem"));
		buy(1);
		assertEquals(14, scene(2));
		press("menuTopCloseBtn_Imgv");
		press("gemShopBtn_Imgv");
		buy(2);
		assertEquals(9, scene(2));
		assertEquals("the card draw tab", 2, get("categoryNo"));
	}

	@Test
	public void goldShopArmourConfirmAndClose() {
		toGame();
		press("gemShopBtn_Imgv");
		// The gold tab is category 2, and armour item 0 costs 1000 gold (1500 goes down to 500).
		press("menuTopBtn_Imgv[1]");
		assertEquals(2, get("categoryNo"));
		set("soulMoney", 1500L);
		buy(0);
		assertEquals(6, get("checkPage"));
		press("check_Imgv[2]");
		assertEquals("closed: nothing bought", 0, get("armLv[2]"));
		assertEquals(1500L, get("soulMoney"));
		buy(0);
		press("check_Imgv[3]");
		assertTrue((Integer) get("armLv[2]") > 0);
		assertEquals(500L, get("soulMoney"));
		// Item 1 is refused with 500 gold left.
		buy(1);
		assertEquals("not enough gold", 0, get("checkPage"));
		assertEquals(game.getString(R.string.notmat), talk());
		buy(0);
		assertEquals("armour 2 is sold out", game.getString(R.string.alreadypurchased), talk());
	}

	@Test
	public void cashShopOpensBillingUnpaid() {
		toGame();
		press("gemShopBtn_Imgv");
		assertEquals(View.VISIBLE, ((View) get("menuTopBtn_Imgv[2]")).getVisibility());
		press("menuTopBtn_Imgv[2]");
		assertEquals(3, get("categoryNo"));
		// This cell's price text is at index 3 (2*1+1), and it comes from the billing client's
		// product query.
		assertEquals("$0.99", ((TextView) get("menuScrollItem_Txtv[3]")).getText().toString());
		buy(1);
		assertEquals(6, get("checkPage"));
		assertEquals("$0.99", ((TextView) get("check_Txtv[3]")).getText().toString());
		press("check_Imgv[3]");
		// The 200 ms let the billing flow's posted result reach the game; a cancelled flow credits
		// nothing and shows no "impossible" message.
		run(200);
		assertEquals(0, get("checkPage"));
		assertEquals("unpaid: no gems", 0, get("soulGem"));
		assertNotEquals(game.getString(R.string.impossible), talk());
		set("playerDataId", "another player");
		press("menuTopCloseBtn_Imgv");
		press("gemShopBtn_Imgv");
		assertNotEquals("no cash tab for a save of another player", View.VISIBLE, ((View) get("menuTopBtn_Imgv[2]")).getVisibility());
	}

	@Test
	public void limitedItemShowsOnlyWhileNtpTimeRuns() throws Exception {
		toGame();
		long now = (Long) get("receivedTime");
		assertTrue(now > 0);
		((Database_Main) get("DB")).shopItemPeriod[1][4] = now + 3600000L;
		press("gemShopBtn_Imgv");
		assertTrue(listed(4));
		press("menuTopCloseBtn_Imgv");
		ntp.setOffsetMillis(7200000L);
		controller.pause();
		// Waits up to 2 s (100 × 20 ms) for serverTime to become non-zero.
		for (int i = 0; i < 100 && (Long) get("serverTime") == 0; i++) Thread.sleep(20);
		controller.resume();
		// The NTP clock is now two hours ahead, so this waits up to 2 s until receivedTime passes
		// the item's end.
		for (int i = 0; i < 100 && (Long) get("receivedTime") < now + 3600000L; i++) Thread.sleep(20);
		press("gemShopBtn_Imgv");
		assertFalse("its time is over", listed(4));
		assertTrue(listed(3));
		press("menuTopCloseBtn_Imgv");
		set("receivedTime", 0L);
		((Database_Main) get("DB")).shopItemPeriod[1][4] = Long.MAX_VALUE;
		press("gemShopBtn_Imgv");
		// With no received time, the item stays hidden even with an end of Long.MAX_VALUE.
		assertFalse("no NTP time: hidden", listed(4));
	}
}
