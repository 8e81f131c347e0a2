/*
 * Tests the stage mode by tapping views, advancing game time with run and checking game fields.
 * Page 18 picks an act and a stage, 19 arranges soulmon slots, 20 is the in-stage menu, 21 shows
 * the result and 22 lists a stage's monsters. startStage goes through toSelect, which needs the
 * game entered by toGame first, and then waitCenter waits out the entry text. A test wins by
 * tapping summons or by placing hero 1 at a gate whose HP is set, and loses by setting necro HP to
 * 1. In stageScore[1], the second digit holds stage 1's stars, from 1 to 3.
 */
package com.privotix.growhero;

import static org.junit.Assert.*;

import android.widget.TextView;
import org.junit.Test;

/** Issue 12: stages (acts) from the report shortcut to the result, pages 18 to 22. */
public class StageTest extends GameTest {
	/** Report page, then its stage shortcut: page 18. */
	private void toSelect() {
		tap("reportBtn_Imgv");
		// Each tap is given 300 ms of game time before the page is checked.
		run(300);
		tap("menuScrollItemBtn_Imgv[0]");
		run(300);
		assertEquals(18, scene(2));
	}

	/** Page 18, Start on the preselected stage, then the stage's entry text runs out. */
	private void startStage() {
		toSelect();
		tap("menuTopBtn_Imgv[2]");
		// menuTopBtn_Imgv[2] is Start; the tests give it 1100 ms before checking that the stage
		// began.
		run(1100);
		waitCenter();
	}

	private void waitCenter() {
		// Checks at most 100 times, 100 ms of game time apart, so it stops after 10 s even if the
		// text has not ended.
		for (int i = 0; i < 100 && (Integer) get("centerTextTimer") > 0; i++) run(100);
	}

	private String score() {
		return ((String[]) get("stageScore"))[1];
	}

	private CreatureData hero() {
		return ((CreatureData[]) get("CD__hero"))[0];
	}

	/** Hero 1 is summoned at once and stands at the gate, whose HP is set; the game then runs until page 21. */
	private void winAtGate(long gateHp) {
		set("reviveTimer", (Integer) call("StageReviveMaxTimeCom"));
		// reviveTimer is set to the revive maximum, so after 100 ms hero 1 is alive on the field.
		run(100);
		assertTrue(hero().hp > 0);
		set("chaosgateHp", gateHp);
		// Both dist and predist are set to 765, the position at the gate.
		hero().dist = hero().predist = 765;
		// Runs at most 60 × 200 ms = 12 s of game time.
		for (int i = 0; i < 60 && scene(2) != 21; i++) run(200);
		assertEquals(21, scene(2));
	}

	/** Summons the slotted soulmon whenever it is ready, as a player taps, until the gate falls and page 21 opens. */
	private void winByTaps() {
		// Gives at most 200 taps, each followed by 1 s of game time.
		for (int i = 0; i < 200 && scene(2) != 21; i++) {
			tap("bottomStageBtn_Imgv[0]");
			run(1000);
		}
		assertEquals(21, scene(2));
		run(300);
	}

	/** Monsters walk to the necro, whose HP is set to 1; the game runs until the lost dialog (on stage 1-1 past the hero, often only once time is up). */
	private void loseAtNecro() {
		set("necroHp", 1L);
		// Runs at most 500 × 500 ms = 250 s of game time, waiting for checkPage 5, the lost
		// dialog.
		for (int i = 0; i < 500 && (Integer) get("checkPage") != 5; i++) run(500);
		assertEquals(5, get("checkPage"));
		assertTrue(shown("checkLayout"));
	}

	@Test
	public void page18StartsChosenStageForTickets() {
		toGame();
		toSelect();
		// throwInt holds the chosen act and throw2Int the chosen stage.
		assertEquals(1, get("throwInt"));
		tap("menuScrollItemBtn_Imgv[1]");
		assertEquals(1, get("throw2Int"));
		Object ad = get("mInterstitialAd");
		assertNotNull(ad);
		tap("menuTopBtn_Imgv[2]");
		run(1100);
		assertEquals(1, get("stageCurNo"));
		// Starting the stage spends one ticket, leaving 19.
		assertEquals(19, get("soulTicket"));
		// A different interstitial object shows that the ad was shown and a new one loaded.
		assertNotSame("the interstitial was shown and a new one loaded", ad, get("mInterstitialAd"));
		assertTrue(shown("chaosgateLayout"));
		assertEquals(0, scene(1));
	}

	@Test
	public void page18RefusesLockedStagesMissingTicketsAndUnseenMonsterList() {
		toGame();
		toSelect();
		tap("menuTopBtn_Imgv[0]");
		// The previous and next act buttons both stay on act 1.
		tap("menuTopBtn_Imgv[1]");
		assertEquals("act 1 is the only open act", 1, get("throwInt"));
		tap("menuScrollItemBtn_Imgv[2]");
		assertEquals("stage 2 waits for a star on stage 1", 1, get("throw2Int"));
		tap("menuTopBtn_Imgv[3]");
		assertEquals("an unstarred stage hides its monsters", 18, scene(2));
		set("soulTicket", 0);
		// With no tickets, Start does nothing: after 1100 ms, stageCurNo is still 0.
		tap("menuTopBtn_Imgv[2]");
		run(1100);
		assertEquals(0, get("stageCurNo"));
		assertEquals(0, get("soulTicket"));

		set("stageScore[1]", "110000000000000000000");
		// A star on stage 1 now lets stage 2 be chosen.
		tap("menuScrollItemBtn_Imgv[2]");
		assertEquals(2, get("throw2Int"));
		tap("menuScrollItemBtn_Imgv[1]");
		tap("menuTopBtn_Imgv[3]");
		run(300);
		assertEquals(22, scene(2));
		assertEquals("stage 1-1 sends monster 1", 1, ((int[]) get("menuItemNo"))[0]);
		tap("menuTopBtn_Imgv[0]");
		run(300);
		assertEquals(18, scene(2));
	}

	@Test
	public void page19OrganisesSlotsAndUnlocksByStars() {
		toGame();
		toSelect();
		tap("menuTopBtn_Imgv[4]");
		run(300);
		assertEquals(19, scene(2));
		// The array is read once and checked after each tap, so these asserts hold only if the
		// game changes this same array in place.
		int[] slot = (int[]) get("soulmonSlot");
		assertEquals(21, slot[0]);
		// menuTopBtn_Imgv[5] switches categoryNo, the chosen slot, between 1 and -1.
		tap("menuTopBtn_Imgv[5]");
		assertEquals(1, get("categoryNo"));
		tap("menuScrollItemBtn_Imgv[0]");
		// Soulmon 21 moves from slot 0 to the chosen slot 1.
		assertArrayEquals("moved from slot 0 to slot 1", new int[] {0, 21, 0, 0}, slot);
		tap("menuScrollItemBtn_Imgv[0]");
		assertArrayEquals("a second tap takes it off", new int[] {0, 0, 0, 0}, slot);
		tap("menuTopBtn_Imgv[5]");
		assertEquals(-1, get("categoryNo"));
		tap("menuScrollItemBtn_Imgv[0]");
		assertArrayEquals("no slot chosen, nothing placed", new int[] {0, 0, 0, 0}, slot);

		tap("menuTopBtn_Imgv[13]");
		assertEquals(1, ((int[]) get("selectNo"))[2]);
		// Like slot, rows is read once, and the asserts after the re-sort rely on the game sorting
		// this same array in place.
		int[] rows = (int[]) get("menuItemNo");
		assertEquals(22, rows[2]);
		tap("menuScrollItemBtn_Imgv[2]");
		assertEquals("no star yet", 0, get("soulmonLv[22]"));
		set("stageScore[1]", "110000000000000000000");
		// Switching the list with button 12 and back with button 13 sorts it again after the star.
		tap("menuTopBtn_Imgv[12]");
		tap("menuTopBtn_Imgv[13]");
		assertEquals("a ready soulmon is listed first", 22, rows[0]);
		assertEquals(23, rows[3]);
		tap("menuScrollItemBtn_Imgv[3]");
		assertEquals("23 needs 2 stars", 0, get("soulmonLv[23]"));
		tap("menuScrollItemBtn_Imgv[0]");
		// Unlocking sets both the soulmon level and its library entry to 1.
		assertEquals(1, get("soulmonLv[22]"));
		assertEquals(1, get("libSoulmon[22]"));
		tap("menuTopBtn_Imgv[0]");
		run(300);
		assertEquals(18, scene(2));
	}

	@Test
	public void battleSummonsLevelsUpAndHitsGateAndNecro() {
		toGame();
		startStage();
		long timer = (Long) get("stageTimer");
		assertTrue(shown("bottomStageBtn_Imgv[0]"));
		assertFalse(shown("bottomBtn_Imgv[0]"));
		tap("bottomStageBtn_Imgv[0]");
		// The summon still cools down just after the stage starts, so nothing is summoned.
		assertEquals("cooldown still running", 0, (int) call("CurSoulsNumCom"));
		tap("bottomStageBtn_Imgv[4]");
		// The starting MP is too low for a summon level-up.
		assertEquals("not enough MP", 1, get("summonLevel"));
		run(5200);
		// The stage timer counts down in game time, by at least 5000 ms over these 5200 ms.
		assertTrue((Long) get("stageTimer") <= timer - 5000);
		set("soulMp", 100);
		tap("bottomStageBtn_Imgv[0]");
		assertEquals(1, (int) call("CurSoulsNumCom"));
		// A summon costs 10 MP (100 → 90) and a summon level-up costs 50 (90 → 40).
		assertEquals(90, get("soulMp"));
		assertEquals(0, get("soulmonCoolTime[0]"));
		tap("bottomStageBtn_Imgv[4]");
		assertEquals(2, get("summonLevel"));
		assertEquals(40, get("soulMp"));
		set("soulMp", 100);
		tap("bottomStageBtn_Imgv[5]");
		assertEquals(2, get("mpLevel"));
		// MP level 2 raises the MP maximum to 150.
		assertEquals(150, (int) call("MaxMpCom"));

		long gate = (Long) call("ChaosgateMaxHpCom", 1, 1);
		set("reviveTimer", (Integer) call("StageReviveMaxTimeCom"));
		run(100);
		hero().dist = hero().predist = 765;
		// Waits at most 2 s for the gate's HP to drop from its maximum for act 1, stage 1.
		for (int i = 0; i < 20 && (Long) get("chaosgateHp") == gate; i++) run(100);
		assertTrue("hero 1 hits the gate", (Long) get("chaosgateHp") < gate);
		long necro = (Long) call("NecroMaxHpCom");
		for (int i = 0; i < 500 && (Long) get("necroHp") == necro; i++) run(500);
		assertTrue("monsters reach the necro", (Long) get("necroHp") < necro);
	}

	@Test
	public void page20RestartsForGemsAndGivesUp() {
		toGame();
		startStage();
		run(3000);
		tap("menuBtn_Imgv");
		run(300);
		assertEquals(20, scene(2));
		tap("menuTopBtn_Imgv[9]");
		// Restarting without gems opens the ad offer, checkPage 1.
		assertEquals("no gems: the ad offer", 1, get("checkPage"));
		tap("check_Imgv[2]");
		// Closing the offer keeps the current run, whose timer is below 177000 ms after 3 s of
		// play.
		assertTrue((Long) get("stageTimer") < 177000);
		set("soulGem", 2);
		tap("menuTopBtn_Imgv[9]");
		run(1100);
		assertEquals(0, get("soulGem"));
		// Restarting costs 2 gems and starts a new timer, but it spends no ticket: 19 are still
		// left.
		assertTrue("a new timer", (Long) get("stageTimer") > 177000);
		assertEquals(19, get("soulTicket"));
		assertEquals(0, scene(1));
		waitCenter();
		tap("menuBtn_Imgv");
		run(300);
		// Giving up leaves the stage and hides the gate.
		tap("menuTopBtn_Imgv[0]");
		run(1100);
		assertEquals(0, get("stageCurNo"));
		assertEquals(1, get("dunCurNo"));
		assertFalse(shown("chaosgateLayout"));
	}

	@Test
	public void lostDialogRetriesForGemsOffersAdAndLeaves() {
		toGame();
		startStage();
		loseAtNecro();
		assertTrue("too few gems: the ad button", shown("check_Imgv[5]"));
		// Retrying with too few gems does nothing: necro HP stays 0.
		tap("check_Imgv[3]");
		run(1100);
		assertEquals("no retry without gems", 0L, get("necroHp"));
		tap("check_Imgv[5]");
		run(100);
		// The ad pays 2 gems, and the retry then spends both and refills the necro's HP.
		assertEquals(2, get("soulGem"));
		tap("check_Imgv[3]");
		run(1100);
		assertEquals(0, get("soulGem"));
		assertEquals(0, get("checkPage"));
		assertEquals(get("necroHp"), call("NecroMaxHpCom"));
		assertEquals(1, get("stageCurNo"));
		waitCenter();
		loseAtNecro();
		tap("check_Imgv[2]");
		run(1100);
		assertEquals(0, get("checkPage"));
		assertEquals(0, get("stageCurNo"));
	}

	@Test
	public void wonStageScoresStarsPaysRewardsBonusAndNext() {
		toGame();
		startStage();
		winByTaps();
		// The pattern means the first digit is 1, the second is 1 to 3 and nineteen zeros follow.
		assertTrue("won, with one to three stars (the fight is random)", score().matches("1[123]0{19}"));
		// The first clear pays 5 embers and no orb pocket.
		assertEquals("first clear: embers", 5, get("soulEmbers[1]"));
		assertEquals(0, get("soulOrbPocket[1]"));
		tap("menuTopBtn_Imgv[0]");
		run(1100);
		assertEquals(0, get("stageCurNo"));
		waitCenter();
		toSelect();
		assertEquals("the next unstarred stage is preselected", 2, get("throw2Int"));
		tap("menuScrollItemBtn_Imgv[1]");
		tap("menuTopBtn_Imgv[2]");
		run(1100);
		waitCenter();
		// Clearing again with gate HP 1, while necro HP and time are still full, gives three stars
		// and 10 orb pockets, and no new embers.
		winAtGate(1);
		assertEquals("gate, full necro and time: three stars", "130000000000000000000", score());
		assertEquals("a repeat clear pays an orb pocket", 10, get("soulOrbPocket[1]"));
		assertEquals(5, get("soulEmbers[1]"));

		tap("menuTopBtn_Imgv[2]");
		// The bonus button opens checkPage 7.
		assertEquals(7, get("checkPage"));
		tap("check_Imgv[3]");
		// The bonus costs 4 gems; confirming with none changes nothing, and with 4 gems it doubles
		// 10 to 20.
		assertEquals("no gems, no bonus", 10, get("soulOrbPocket[1]"));
		set("soulGem", 4);
		tap("menuTopBtn_Imgv[2]");
		tap("check_Imgv[3]");
		assertEquals(20, get("soulOrbPocket[1]"));
		assertEquals(0, get("soulGem"));
		tap("menuTopBtn_Imgv[1]");
		run(1100);
		// Next goes to stage 2 and spends another ticket, leaving 17.
		assertEquals(2, get("stageCurNo"));
		assertEquals(17, get("soulTicket"));
		assertEquals(0, scene(1));
	}

	@Test
	public void maxStageLevelsSurviveSaveAndNewStart() {
		toGame();
		startStage();
		// Raising MP, summon, summon and MP again, with 150 MP set before each tap, brings both
		// levels to 3.
		for (String b : new String[] {"5", "4", "4", "5"}) {
			set("soulMp", 150);
			tap("bottomStageBtn_Imgv[" + b + "]");
		}
		assertEquals(3, get("summonLevel"));
		assertEquals(3, get("mpLevel"));
		set("soulMp", 150);
		tap("bottomStageBtn_Imgv[4]");
		tap("bottomStageBtn_Imgv[5]");
		// Both level-ups are refused at level 3, so no MP is spent.
		assertEquals("max level: refused", 150, get("soulMp"));
		assertEquals(3, get("mpLevel"));
		run(2000);
		controller.pause().stop().destroy();
		// After the activity is destroyed, entering again restores the current stage and the
		// summon level from the save.
		toGame();
		assertEquals(1, get("stageCurNo"));
		assertEquals(3, get("summonLevel"));
		assertEquals("MP 100", ((TextView) get("bottomStageBtn_Txtv[4]")).getText().toString());
		tap("bottomStageBtn_Imgv[4]");
		assertEquals(3, get("summonLevel"));
	}
}
