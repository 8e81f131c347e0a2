/*
 * Drives the game's menu pages inside Robolectric by pressing views named by their fields, then
 * reading game fields back to see which page, category or value each press left behind. Each test
 * starts on the field through toGame and writes fields directly to set up the state it needs
 * before pressing. The cell and pick helpers turn an item number into its position in the
 * menuItemNo list, because the button views are indexed by position. started takes intents off the
 * shadow activity one at a time, so each check sees the next intent the game launched.
 */
package com.privotix.growhero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.google.android.gms.games.PlayGames;
import org.junit.Test;

/** Menu pages reached from the field: main menu, stats, quests, library, books, credits, achievements, report, settings, dialog. */
public class MenuTest extends GameTest {
	/** A tap, then the 250 ms pop-up lock passes. */
	/** Taps the list entry whose item number is no. */
	void pick(int no) {
		// Presses by position, not by item number: cell finds where the wanted entry sits in the
		// list shown right now.
		press("menuScrollItemBtn_Imgv[" + cell(no) + "]");
	}

	/**
	 * Scans menuItemNo for the first slot holding no. For example, with {4, 2, 7} and no = 2 the
	 * result is 1. If no is not listed, the loop runs past the array end and the test fails with
	 * ArrayIndexOutOfBoundsException.
	 */
	int cell(int no) {
		int[] items = (int[]) get("menuItemNo");
		int k = 0;
		while (items[k] != no) k++;
		return k;
	}

	/**
	 * Casts the field to TextView, so the name must be a text view field.
	 */
	String txt(String name) {
		return ((TextView) get(name)).getText().toString();
	}

	/**
	 * Each call takes one intent off the shadow's queue and gives null when none is left, so every
	 * check sees only what was started since the last call.
	 */
	Intent started() {
		return shadowOf(game).getNextStartedActivity();
	}

	/**
	 * Here k is the tile's position in the main menu list. pick takes an item number instead.
	 */
	void openTile(int k) {
		press("menuBtn_Imgv");
		press("menuScrollItemBtn_Imgv[" + k + "]");
	}

	@Test
	public void mainMenuTilesOpenTheirPageOrAction() {
		toGame();
		set("centerTextTimer", 5);
		tap("menuBtn_Imgv");
		assertEquals("refused while the entry text runs", 0, scene(1));
		assertEquals(1, get("centerTextTimer"));
		run(300);
		// menu_MainBtn_Page maps each of the 18 tiles to a page. A value above 0 means the tile
		// opens that page in scene(2) and starts no intent. Any other value means the tile
		// performs an action and scene(2) stays 0.
		int[] page = ((Database_Main) get("DB")).menu_MainBtn_Page;
		for (int k = 0; k < 18; k++) {
			press("menuBtn_Imgv");
			assertEquals(0, scene(2));
			assertTrue(shown("menuLayout"));
			press("menuScrollItemBtn_Imgv[" + k + "]");
			Intent intent = started();
			if (page[k] > 0) {
				assertEquals("tile " + k, page[k], scene(2));
				assertNull(intent);
				// Closing brings scene(1) back to 0, so the next tile is again opened from the
				// field.
				press("menuTopCloseBtn_Imgv");
				assertEquals(0, scene(1));
				continue;
			}
			assertEquals(0, scene(2));
			// The action tiles are checked one by one. Tile 17 starts a chooser, and the text sits
			// in the intent wrapped inside it.
			if (k == 10) assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", intent.getAction());
			else if (k == 14) assertEquals("review requested", 1, get("inAppReviewOn"));
			else if (k == 15) assertEquals(game.getString(R.string.facebookaddress), intent.getDataString());
			else if (k == 16) assertEquals(game.getString(R.string.danchocoaddress), intent.getDataString());
			else if (k == 17) assertEquals("Text", ((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
			// An action tile leaves the menu open, so it is closed here before the next tile.
			press("menuTopCloseBtn_Imgv");
		}
	}

	@Test
	public void statsTabsEquipEachKind() {
		toGame();
		set("wpnLv[2]", 1);
		set("armLv[2]", 1);
		set("skinLv[2]", 1);
		set("skinWpnLv[2]", 1);
		set("matNum[4]", 3);
		// get returns the game's own array, so these writes put the accessories straight into the
		// live inventory.
		int[] acc = (int[]) get("accInven");
		acc[0] = 100010; // necklace 1
		acc[1] = 100011; // ring 1
		acc[2] = 100021; // ring 2
		openTile(0);
		assertEquals(2, scene(2));
		press("menuTopBtn_Imgv[1]");
		pick(2);
		assertEquals(2, get("wpnCurNo"));
		// Equipping starts a switch lock (see equipRefusesEarlySwitchAndWrongSlot), so the test
		// waits 1000 ms before the next kind that shares the lock.
		run(1000);
		press("menuTopBtn_Imgv[5]");
		pick(2);
		assertEquals(2, get("armCurNo"));
		press("menuTopBtn_Imgv[2]");
		pick(0);
		assertEquals(0, get("neckCurInvenNo"));
		press("menuTopBtn_Imgv[7]");
		pick(1);
		press("menuTopBtn_Imgv[11]");
		pick(2);
		// Tabs 7 and 11 fill the first and second ring slot, which then hold inventory indexes 1
		// and 2.
		assertArrayEquals(new int[] {1, 2}, (int[]) get("ringCurInvenNo"));
		press("menuTopBtn_Imgv[10]");
		// Tab 10 opens category 3. Picking material 4 there, which has 3 in stock from matNum[4],
		// only shows an alarm text; the test checks that this text is not empty.
		assertEquals(3, get("categoryNo"));
		pick(4);
		assertTrue(txt("menuAlarm_Txtv").length() > 0);
		run(1000);
		press("menuTopBtn_Imgv[3]");
		pick(2);
		assertEquals(2, get("skinCurNo"));
		run(1000);
		press("menuTopBtn_Imgv[9]");
		pick(2);
		assertEquals(2, get("skinWpnCurNo"));
	}

	@Test
	public void equipRefusesEarlySwitchAndWrongSlot() {
		toGame();
		set("wpnLv[2]", 1);
		int[] acc = (int[]) get("accInven");
		acc[0] = 100010;
		acc[1] = 100011;
		openTile(0);
		press("menuTopBtn_Imgv[1]");
		pick(2);
		// The second pick comes at once, inside the lock started by the first.
		pick(1);
		assertEquals("the 50-tick switch lock holds", 2, get("wpnCurNo"));
		assertEquals(game.getString(R.string.notyet), txt("menuAlarm_Txtv"));
		run(1000);
		pick(1);
		assertEquals(1, get("wpnCurNo"));
		press("menuTopBtn_Imgv[2]");
		pick(1);
		assertEquals("a ring does not go on the neck", -1, get("neckCurInvenNo"));
		assertEquals(game.getString(R.string.impossible), txt("menuAlarm_Txtv"));
		press("menuTopBtn_Imgv[7]");
		pick(1);
		// Picking inventory slot 1 again for the second ring slot is refused, so that slot stays
		// -1.
		press("menuTopBtn_Imgv[11]");
		pick(1);
		assertArrayEquals("one ring cannot fill both slots", new int[] {1, -1}, (int[]) get("ringCurInvenNo"));
	}

	@Test
	public void guideQuestTalkClaimAndPages() {
		toGame();
		openTile(2);
		assertEquals(3, scene(2));
		// On the quest page, button 2 talks, 4 claims, 5 and 6 page back and forward, and 0 opens
		// the tutorial.
		press("menuScrollItemBtn_Imgv[2]");
		assertEquals(game.getString(((Database_Main) get("DB")).qstGudTalkTxt[1]), get("talkResultStr"));
		press("menuScrollItemBtn_Imgv[4]");
		assertEquals("not done yet", 1, get("qstGudCurNo"));
		assertEquals(game.getString(R.string.qstguidetalknotyet), get("talkResultStr"));
		set("qstGudCurNum", 10);
		long money = (Long) get("soulMoney");
		press("menuScrollItemBtn_Imgv[4]");
		assertEquals(2, get("qstGudCurNo"));
		assertTrue(((boolean[]) get("gudQstOn"))[1]);
		assertEquals(money + 200, (long) (Long) get("soulMoney"));
		press("menuScrollItemBtn_Imgv[5]");
		// selectNo[1] is the shown quest page. After the claim it can move between 1 and the
		// current quest, 2, and the ends hold.
		assertEquals(1, ((int[]) get("selectNo"))[1]);
		press("menuScrollItemBtn_Imgv[5]");
		assertEquals("no page before the first", 1, ((int[]) get("selectNo"))[1]);
		press("menuScrollItemBtn_Imgv[6]");
		press("menuScrollItemBtn_Imgv[6]");
		assertEquals("no page past the current quest", 2, ((int[]) get("selectNo"))[1]);
		press("menuScrollItemBtn_Imgv[0]");
		assertEquals("tutorial button", 5, scene(2));
	}

	@Test
	public void requestsDeliverRefreshAndSkip() {
		toGame();
		openTile(2);
		press("menuTopBtn_Imgv[1]");
		assertEquals(1, get("categoryNo"));
		assertFalse("request 2 is locked below its level", shown("menuScrollItemBtn_Imgv[7]"));
		long[] code = (long[]) get("rptQstCode");
		long first = code[0];
		// rptQstCode packs a request. The last digit is the type, the next four digits are the
		// item number, and the rest is the count. For example, 500071 gives type 1, item 7 and
		// count 5.
		int type = (int) (first % 10), no = (int) (first / 10 % 10000), num = (int) (first / 100000);
		assertTrue(type == 1 || type == 2 || type == 3);
		long money = (Long) get("soulMoney");
		// Types 1, 2 and 3 map to soulOrbs, soulShards and matNum. Setting exactly the needed
		// count means a delivery must bring it to 0.
		int[] mats = (int[]) get(type == 1 ? "soulOrbs" : type == 2 ? "soulShards" : "matNum");
		mats[no] = num;
		press("menuScrollItemBtn_Imgv[1]");
		assertEquals(0, mats[no]);
		assertTrue((Long) get("soulMoney") > money);
		assertTrue(((boolean[]) get("rptQstOn"))[0]);
		assertEquals(1, ((int[]) get("matNum"))[10]); // token: the clear goal is 0 with no dungeon open
		// A delivered request is replaced by a new code in slot 0.
		assertNotEquals(first, code[0]);
		run(600);
		press("menuScrollItemBtn_Imgv[0]");
		// A refresh puts slot 0 into a wait, which is marked by a negative code.
		assertTrue("refresh starts the wait", code[0] < 0);
		run(600);
		press("menuScrollItemBtn_Imgv[4]");
		assertEquals("no gem: the ad offer", 1, get("checkPage"));
		assertTrue(code[0] < 0);
		// check_Imgv[2] closes the ad offer without watching it, so the wait stays.
		press("check_Imgv[2]");
		set("soulGem", 3);
		press("menuScrollItemBtn_Imgv[4]");
		assertTrue(code[0] > 0);
		// Skipping the wait costs 1 of the 3 gems and brings back a positive code.
		assertEquals(2, get("soulGem"));
		run(600);
		// Same type-to-array mapping as above, checked in another order. The stock for the new
		// request is zeroed, so the delivery must be refused.
		mats = (int[]) get(code[0] % 10 == 3 ? "matNum" : code[0] % 10 == 1 ? "soulOrbs" : "soulShards");
		mats[(int) (code[0] / 10 % 10000)] = 0;
		long left = code[0];
		press("menuScrollItemBtn_Imgv[1]");
		assertEquals("not enough to deliver", left, code[0]);
		// Material requests (type 3) are not checked for a page change.
		if (left % 10 != 3) assertEquals("orbs or shards: where to find them", 12, scene(2));
	}

	@Test
	public void libraryFinishRaisesLuckAndLeaderboard() {
		toGame();
		set("libSoulmon[21]", 2);
		openTile(3);
		assertEquals(4, scene(2));
		press("menuScrollItemBtn_Imgv[15]");
		assertEquals(7, get("categoryNo"));
		pick(21);
		press("menuTopBtn_Imgv[2]");
		assertEquals(3, get("libSoulmon[21]"));
		assertEquals("soul monsters past the soul kinds count", 1, get("libBonus"));
		assertEquals(Long.valueOf(1), PlayGames.scores.get(game.getString(((Database_Main) get("DB")).leaderboardID[2])));
		press("menuTopBtn_Imgv[0]");
		// Back on the category list, the top counter now shows one finished entry.
		assertTrue(txt("menuTopBtn_Txtv[2]").startsWith("1 / "));
	}

	@Test
	public void libraryCategoriesAndFinishRules() {
		toGame();
		Database_Item di = (Database_Item) get("DI");
		set("libRing[1]", 2);
		set("libWpn[1]", 1);
		openTile(3);
		// Index c holds the expected total for category c, which button 2c+1 opens. A 0 skips the
		// count check for that category.
		int[] kinds = {0, 7, 30, di.wpnKindNum - 1, di.soulKindNum - 1, 0, 0, 28};
		for (int c = 1; c <= 7; c++) {
			press("menuScrollItemBtn_Imgv[" + (2 * c + 1) + "]");
			assertEquals(c, get("categoryNo"));
			if (kinds[c] > 0) assertTrue(txt("menuTopBtn_Txtv[1]").endsWith("/ " + kinds[c]));
			// The weapon entry is at level 1 from libWpn[1], so tab 2 leaves it unchanged.
			if (c == 3) {
				pick(1);
				press("menuTopBtn_Imgv[2]");
				assertEquals("a level 1 entry cannot be finished", 1, get("libWpn[1]"));
			}
			if (c == 5) {
				// Finishing ring 1, at level 2 from libRing[1], raises it to 3. The entry at item
				// 9 then starts with its number line.
				pick(di.armKindNum - 1 + di.neckKindNum); // ring 1 in the joint item list
				assertTrue(shown("menuTopBtn_Imgv[2]"));
				press("menuTopBtn_Imgv[2]");
				assertEquals(3, get("libRing[1]"));
				assertTrue(txt("menuScrollItem_Txtv[" + cell(9) + "]").startsWith("No.1\n"));
			}
			press("menuTopBtn_Imgv[0]");
			assertEquals(0, get("categoryNo"));
		}
	}

	@Test
	public void tutorialBooksAndCredits() {
		toGame();
		openTile(2);
		press("menuScrollItemBtn_Imgv[0]");
		assertEquals(5, scene(2));
		Database_Main db = (Database_Main) get("DB");
		// Book 0 is the list itself, so books start at 1. Each one must show its name in the title
		// and a non-empty body, and tab 0 goes back to category 0.
		for (int b = 1; b < db.tutorialKindNum; b++) {
			press("menuScrollItemBtn_Imgv[" + b + "]");
			assertEquals(b, get("categoryNo"));
			assertTrue(txt("menuTitle_Txtv").contains(game.getString(db.tutorialName[b])));
			assertFalse(txt("menuScrollItem_Txtv[1]").isEmpty());
			press("menuTopBtn_Imgv[0]");
			assertEquals(0, get("categoryNo"));
		}
		press("menuTopCloseBtn_Imgv");
		openTile(12);
		assertEquals(8, scene(2));
		String credits = game.getString(R.string.credits_text);
		// Only the part of the resource before its first '<' is compared with the view text. A
		// resource without '<' would make substring throw.
		assertTrue(txt("menuScrollItem_Txtv[1]").startsWith(credits.substring(0, credits.indexOf('<'))));
	}

	@Test
	public void achievementsPageAndPlayGamesScreen() {
		toGame();
		set("achBonus", 2);
		openTile(7);
		assertEquals(7, scene(2));
		assertTrue(txt("menuTopBtn_Txtv[2]").endsWith("/ 20 ( 0% )"));
		assertTrue(txt("menuTopBtn_Txtv[3]").contains((String) call("RateOutput", 20)));
		press("menuTopBtn_Imgv[3]");
		assertNull("the page buttons start nothing", started());
		press("menuTopBtn_Imgv[0]");
		// Only tab 0 leaves the game for the Play Games achievements screen.
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", started().getAction());
	}

	@Test
	public void reportShortcuts() {
		toGame();
		press("reportBtn_Imgv");
		// On the report page, button 0 goes to the stage page (18), 2 goes to heroes, 4 goes to
		// cards, 5 goes to the pass and 6 goes to quests. Buttons 2, 4 and 5 open only while their
		// news flag or reward is set.
		assertEquals(16, scene(2));
		press("menuScrollItemBtn_Imgv[2]");
		press("menuScrollItemBtn_Imgv[4]");
		press("menuScrollItemBtn_Imgv[5]");
		assertEquals("nothing new: the shortcuts stay shut", 16, scene(2));
		press("menuScrollItemBtn_Imgv[6]");
		assertEquals(3, scene(2));
		press("menuTopCloseBtn_Imgv");
		press("reportBtn_Imgv");
		press("menuScrollItemBtn_Imgv[0]");
		assertEquals(18, scene(2));
		assertEquals(1, get("throwInt"));
		press("menuTopCloseBtn_Imgv");
		set("newHeroReportOn", true);
		press("reportBtn_Imgv");
		press("menuScrollItemBtn_Imgv[2]");
		assertEquals(14, scene(2));
		press("menuTopCloseBtn_Imgv");
		set("newCardReportOn", true);
		press("reportBtn_Imgv");
		press("menuScrollItemBtn_Imgv[4]");
		assertEquals(9, scene(2));
		assertEquals(2, get("categoryNo"));
		press("menuTopCloseBtn_Imgv");
		set("passReward", new int[] {1, 1, 57});
		press("reportBtn_Imgv");
		press("menuScrollItemBtn_Imgv[5]");
		assertEquals(10, scene(2));
		assertEquals(0, ((int[]) get("passReward"))[2]);
	}

	@Test
	public void settingsTogglesSaveTermsAndCloud() {
		toGame();
		openTile(9);
		assertEquals(17, scene(2));
		String[] flags = {"bgmOn", "soundOn", "camFixOn", "fullscreenOn"};
		// Each of the four toggles flips its flag between 0 and 1.
		for (int k = 0; k < 4; k++) {
			int was = (Integer) get(flags[k]);
			press("menuScrollItemBtn_Imgv[" + k + "]");
			assertEquals(flags[k], 1 - was, get(flags[k]));
		}
		run(1000);
		// A tap with no run after it, so the saved preferences are read at once. The save must
		// have happened within the tap. The bgmOn of 0 assumes music started on.
		tap("menuScrollItemBtn_Imgv[5]");
		android.content.SharedPreferences pref = (android.content.SharedPreferences) get("pref");
		assertEquals(get("playtime"), pref.getLong("playtime", -1));
		assertEquals(0, pref.getInt("bgmOn", 1));
		run(300);
		press("menuScrollItemBtn_Imgv[6]");
		assertEquals(game.getString(R.string.termsaddress), started().getDataString());
		assertEquals(game.getString(R.string.cloudsave), txt("menuScrollItem_Txtv[4]"));
		press("menuScrollItemBtn_Imgv[4]");
		// Cloud save asks with checkPage 3. Closing the question leaves the game in scene 2.
		assertEquals("cloud save asks first", 3, get("checkPage"));
		press("check_Imgv[2]");
		assertEquals(0, get("checkPage"));
		assertEquals(2, scene(0));
		set("playerDataId", "another player");
		press("menuTopCloseBtn_Imgv");
		openTile(9);
		assertEquals(game.getString(((Database_Main) get("DB")).settingsTxt[4]), txt("menuScrollItem_Txtv[4]"));
		press("menuScrollItemBtn_Imgv[4]");
		run(300);
		assertEquals("not bound to this player: back to the title", 1, scene(0));
		assertEquals(0, get("checkPage"));
	}

	@Test
	public void confirmDialogYesCloseAndExtra() {
		toGame();
		press("gemUseBtn_Imgv");
		// With 0 gems the gem button offers an ad. check_Imgv[0] leaves the offer open, [2] closes
		// it and [3] watches it.
		assertEquals("no gems: the ad offer", 1, get("checkPage"));
		press("check_Imgv[0]");
		assertEquals(1, get("checkPage"));
		press("check_Imgv[2]");
		assertEquals(0, get("checkPage"));
		assertEquals(0, get("soulGem"));
		press("gemUseBtn_Imgv");
		press("check_Imgv[3]");
		assertEquals("the ad pays 2 gems", 2, get("soulGem"));
		press("gemUseBtn_Imgv");
		assertEquals(2, get("checkPage"));
		press("check_Imgv[3]");
		assertEquals(0, get("soulGem"));
		// With gems in hand the same button asks with checkPage 2. Confirming spends both gems on
		// a buff of about 600000.
		assertTrue((Integer) get("gemBuffTime") > 590000);
		press("reportBtn_Imgv");
		press("menuScrollItemBtn_Imgv[0]");
		press("menuTopBtn_Imgv[2]");
		run(1000);
		set("chaosgateHp", 0L);
		set("centerTextTimer", 1);
		run(400);
		assertEquals("stage won", 21, scene(2));
		press("menuTopBtn_Imgv[2]");
		assertEquals("the bonus offer", 7, get("checkPage"));
		assertTrue(shown("check_Imgv[5]"));
		// The extra button plays an ad for 2 gems. The bonus itself needs 4, so confirming with 2
		// only closes the offer.
		press("check_Imgv[5]");
		assertEquals(2, get("soulGem"));
		press("check_Imgv[3]");
		assertEquals("4 gems needed", 2, get("soulGem"));
		assertEquals(0, get("checkPage"));
		press("menuTopBtn_Imgv[0]");
		// Waits up to 6 s for the centre text to end, so the next presses are not refused.
		for (int i = 0; i < 60 && (Integer) get("centerTextTimer") > 0; i++) run(100);
		set("soulGem", 0);
		press("reportBtn_Imgv");
		press("menuScrollItemBtn_Imgv[0]");
		press("menuTopBtn_Imgv[2]");
		run(1000);
		assertTrue("the next stage runs", (Integer) get("stageCurNo") > 0);
		set("necroHp", 0);
		set("centerTextTimer", 1);
		run(400);
		assertEquals("stage lost", 5, get("checkPage"));
		assertTrue("short of gems: the extra ad button", shown("check_Imgv[5]"));
		press("check_Imgv[5]");
		assertEquals(2, get("soulGem"));
		press("check_Imgv[2]");
		run(1000);
		assertEquals(0, get("checkPage"));
		assertEquals("leave the stage", 0, get("stageCurNo"));
	}
}
