/*
 * Drives a running game from JUnit through the GameTest helpers: it reads and writes game fields
 * by name, calls game methods, steps the clock with run and taps or drags views, then asserts on
 * the fields that change. Each test starts from toGame and covers one area of battle: fighting and
 * floors, the boss and the power level, taps on the dungeon, the camera, skill cards, the quick
 * button, the gem buff, mana and summoning, and timers. The small helpers turn hero and monster
 * slots, array sums and polled waits into one-line assertions.
 */
package com.privotix.growhero;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import org.junit.Test;

public class BattleTest extends GameTest {
	CreatureData hero() {
		return ((CreatureData[]) get("CD__hero"))[0];
	}

	CreatureData mon(int i) {
		return ((CreatureData[]) get("CD__mon"))[i];
	}

	int sum(String name) {
		int s = 0;
		for (int v : (int[]) get(name)) s += v;
		return s;
	}

	void touchAt(View v, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both the current uptime, so the event reads as a fresh
		// touch; recycle returns it to the pool after dispatch.
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
		settle();
	}

	/**
	 * Polls in steps of 20 run ticks, so 60000 allows up to 3000 rounds; the condition is checked
	 * once more after the loop, so a wait that succeeds on its last step still passes.
	 */
	boolean waitFor(java.util.function.BooleanSupplier c, int ms) {
		for (int t = 0; t < ms && !c.getAsBoolean(); t += 20) run(20);
		return c.getAsBoolean();
	}

	@Test
	public void heroesFightEarnClimbDieAndRevive() {
		toGame();
		// Kept to show that monsters killed on the floor are taken from dungeon 1's remaining
		// count.
		int rem = game.DB.dunRemainingMons[1];
		assertTrue(waitFor(() -> (Integer) get("floorNo") > 1, 60000));
		assertTrue(sum("monKillNum") > 0);
		assertTrue((Long) get("soulMoney") > 0);
		assertTrue((Integer) get("remainingMons[0]") < rem);
		assertTrue(waitFor(() -> sum("soulOrbs") > 0, 120000));
		int deaths = (Integer) get("deathNum");
		// Each poll forces the hero down to 1 hp with no shield, so the next hit from a monster
		// kills it and raises deathNum above the count taken just before.
		assertTrue(waitFor(() -> {
			if (hero().hp > 1) hero().hp = 1;
			hero().shield = 0;
			return (Integer) get("deathNum") > deaths;
		}, 60000));
		assertTrue(waitFor(() -> hero().hp > 0, 30000));
		// A revived hero comes back at full hp, not at the 1 hp forced above.
		assertEquals(hero().maxHp, hero().hp);
		assertTrue(sum("cardSlot") > 0);
	}

	@Test
	public void bossOnTenthFloorAndNightClimbsPastDayCap() {
		toGame();
		set("dunCurNo", 2);
		set("floorNo", 10);
		set("bossGenNum", 0);
		// Slot 19 gets monster 0 with a genTimer of 1, so the next ticks spawn it on floor 10 as
		// the boss, grade 3, counted under dungeon 2.
		CreatureData boss = mon(19);
		boss.no = 0;
		boss.genTimer = 1;
		set("remainingMons[19]", 1);
		run(40);
		assertEquals(19, get("bossIdx"));
		assertEquals(3, game.DC.monGrade[boss.no]);
		assertEquals(2, game.DC.monDunNo[boss.no]);
		assertTrue(((View) get("markBoss_Imgv")).getVisibility() == View.VISIBLE);
		int pp = (Integer) get("powerPoint");
		// A boss kill clears bossIdx and bossOn and raises the power level and the power points by
		// one each.
		call("MonDied", boss, true);
		assertEquals(-1, get("bossIdx"));
		assertFalse((Boolean) get("bossOn"));
		assertEquals(2, get("powerCurLv"));
		assertEquals(pp + 1, get("powerPoint"));
		set("dunCurNo", 1);
		set("floorNo", 100);
		set("powerCurLv", 10);
		// With dunDayMode at its start value, clearing floor 100 leaves powerCurLv at 10 and
		// dunLv[2] at 1.
		call("LastMonKill");
		assertEquals(10, get("powerCurLv"));
		assertEquals(1, get("dunLv[2]"));
		set("dunDayMode", false);
		// After dunDayMode is set false, the same call raises the power level to 11 and dungeon
		// 1's level to 11.
		call("LastMonKill");
		assertEquals(11, get("powerCurLv"));
		assertEquals(11, get("dunLv[1]"));
		set("remainingMons[2]", 3);
		mon(2).no = 1;
		// Passing false leaves remainingMons unchanged: 3 before and after.
		call("MonDied", mon(2), false);
		assertEquals(3, get("remainingMons[2]"));
	}

	@Test
	public void tapDashesDragScrollsAndShortMpWarns() {
		toGame();
		View dun = (View) get("dungeon_Scroll");
		assertTrue(waitFor(() -> hero().action == 1, 20000));
		set("soulMp", 50);
		int ach = (Integer) get("achScore[3]");
		// A tap while the hero is in action 1 spends 1 mp (50 to 49), knocks the hero back and
		// adds one to achScore[3].
		tap(dun);
		assertEquals(49, get("soulMp"));
		assertTrue(hero().knockback != 0);
		assertEquals(ach + 1, get("achScore[3]"));
		// Waits until the hero is mid attack, after the timer started but before it reaches the
		// hit time, so the next tap lands in that window and resets atkCurTimer to 0.
		assertTrue(waitFor(() -> hero().action == 2 && hero().atkTimer - game.DC.heroAtkHitSec[1] > hero().atkCurTimer && hero().atkCurTimer > 0, 30000));
		tap(dun);
		assertEquals(0, hero().atkCurTimer);
		assertEquals(ach + 2, get("achScore[3]"));
		set("soulMp", 49);
		// A 60 pixel drag from y 300 to y 360 is taken as a scroll: touch_V stays null and no mp
		// is spent.
		touchAt(dun, MotionEvent.ACTION_DOWN, 100, 300);
		touchAt(dun, MotionEvent.ACTION_MOVE, 100, 360);
		assertNull(get("touch_V"));
		touchAt(dun, MotionEvent.ACTION_UP, 100, 360);
		assertEquals(49, get("soulMp"));
		// Eleven taps with no mp: warningCount stops at 10 and touchActOn stays true through the
		// tenth warning, then turns false on the eleventh.
		for (int i = 1; i <= 11; i++) {
			assertTrue(waitFor(() -> { set("soulMp", 0); return hero().action == 1; }, 20000));
			tap(dun);
			assertEquals(Math.min(i, 10), get("warningCount"));
			assertEquals(i <= 10, get("touchActOn"));
		}
		assertFalse((Boolean) get("touchActOn"));
		set("soulMp", 50);
		assertTrue(waitFor(() -> hero().action == 1, 20000));
		hero().knockback = 0;
		// With touchActOn off, a tap does nothing even with 50 mp: no knockback and no
		// achievement.
		tap(dun);
		assertEquals(0, hero().knockback, 0);
		assertEquals(ach + 2, get("achScore[3]"));
		// Adding mp turns tap actions back on.
		call("MpAdd", 100);
		assertTrue((Boolean) get("touchActOn"));
		tap("bottomBtn_Imgv[0]");
		run(300);
		assertEquals(1, scene(2));
		// While a bottom tab is open, a tap on the dungeon closes it instead of acting.
		tap(dun);
		run(300);
		assertEquals(0, scene(2));
	}

	/** The scroll's own animation runs when the window draws a frame; the host draws none, so it is stepped here. */
	int scrolled(ScrollView v) {
		run(500);
		v.computeScroll();
		return v.getScrollY();
	}

	@Test
	public void cameraFollowsTheHeroWhenFixed() {
		toGame();
		ScrollView dun = (ScrollView) get("dungeon_Scroll");
		assertEquals(0, get("camFixOn"));
		tap("fixedCam_Imgv");
		assertEquals(1, get("camFixOn"));
		int y0 = scrolled(dun);
		// Floors are counted as the hero's distance divided by 480, so the wait ends once the hero
		// crosses into the next band.
		int floor = (int) (hero().dist / 480);
		assertTrue(waitFor(() -> (int) (hero().dist / 480) > floor, 90000));
		int y1 = scrolled(dun);
		assertTrue(y1 > y0);
		tap("fixedCam_Imgv");
		assertEquals(0, get("camFixOn"));
		int f2 = (int) (hero().dist / 480);
		assertTrue(waitFor(() -> (int) (hero().dist / 480) > f2, 90000));
		// With the camera unfixed, the scroll stays where the fixed camera left it.
		assertEquals(y1, scrolled(dun));
	}

	@Test
	public void autoSkillToggleAndCardAi() {
		toGame();
		assertFalse((Boolean) get("autoCardOn"));
		tap("autoSummonBtn_Imgv");
		assertTrue((Boolean) get("autoCardOn"));
		set("cardRefillFloor", 10000);
		int[] slot = (int[]) get("cardSlot");
		// Only slot 2 holds a card, so any mp spent and hp gained come from that card.
		java.util.Arrays.fill(slot, 0);
		slot[2] = 1;
		set("soulMp", 50);
		hero().hp = hero().maxHp / 2;
		run(1100);
		assertEquals(0, slot[2]);
		assertTrue(hero().hp > hero().maxHp / 2);
		assertTrue((Integer) get("soulMp") < 50);
		// Every slot holds card 5; auto mode uses them all and mp ends at 100 or more.
		java.util.Arrays.fill(slot, 5);
		set("soulMp", 50);
		run(1100);
		assertEquals(0, sum("cardSlot"));
		assertTrue((Integer) get("soulMp") >= 100);
		tap("autoSummonBtn_Imgv");
		assertFalse((Boolean) get("autoCardOn"));
		slot[0] = 1;
		set("soulMp", 50);
		hero().hp = hero().maxHp / 2;
		run(1100);
		// With auto mode off, the card in slot 0 stays unused even with the hero at half hp.
		assertEquals(1, slot[0]);
	}

	@Test
	public void skillCardsUseRedrawDiscardAndDeck() {
		toGame();
		set("cardRefillFloor", 10000);
		int[] slot = (int[]) get("cardSlot");
		java.util.Arrays.fill(slot, 0);
		slot[0] = 2;
		set("soulMp", 50);
		int ach = (Integer) get("achScore[4]");
		tap("cardItemBtn_Imgv[0]");
		assertEquals(0, slot[0]);
		assertEquals(50 + game.DB.cardPower[2], get("soulMp"));
		assertEquals(ach + 1, get("achScore[4]"));
		// Using card 7 empties its slot and refills slot 0, emptied by the card before, leaving
		// soulMp at 60.
		slot[1] = 7;
		tap("cardItemBtn_Imgv[1]");
		assertEquals(0, slot[1]);
		assertTrue(slot[0] > 0);
		assertEquals(60, get("soulMp"));
		slot[2] = 1;
		set("soulMp", 5);
		// Refused with 5 mp: the card stays and no mp is spent.
		tap("cardItemBtn_Imgv[2]");
		assertEquals(1, slot[2]);
		assertEquals(5, get("soulMp"));
		set("soulMp", 50);
		long hp = hero().hp;
		// With the hero at 0 hp the same card is also refused.
		hero().hp = 0;
		tap("cardItemBtn_Imgv[2]");
		assertEquals(1, slot[2]);
		hero().hp = hp;
		slot[3] = 3;
		// The card count is read first; discarding all then pays 10 mp per card, as the next
		// assertion checks.
		int n = (Integer) call("SlotCardsCom");
		tap("cardItemBtn_Imgv[6]");
		assertEquals(0, sum("cardSlot"));
		assertEquals(50 + n * 10, get("soulMp"));
		tap("cardItemBtn_Imgv[5]");
		run(300);
		assertArrayEquals(new int[] {2, 1, 9}, (int[]) get("scene"));
	}

	@Test
	public void quickButtonUpgradesElevatorOrOpensForge() {
		toGame();
		set("soulMoney", 1000000000L);
		set("floorNo", 10);
		set("powerCurLv", 2);
		call("QuickBtnSet", 1);
		// On the first tap, with bossOn at its start value, the elevator upgrade stays at level 1.
		tap("cardItemBtn_Imgv[7]");
		assertEquals(1, get("powerupLv[5]"));
		set("bossOn", false);
		// The price is read before the tap so the exact charge can be checked.
		long price = (Long) call("PowerUpPriceCom", 5);
		tap("cardItemBtn_Imgv[7]");
		assertEquals(2, get("powerupLv[5]"));
		assertEquals(11, get("floorNo"));
		assertEquals(1000000000L - price, get("soulMoney"));
		set("powerCurLv", 2);
		call("QuickBtnSet", 1);
		// The power level is reset to 2 after the upgrade, and a further tap at level 2 leaves
		// powerupLv[5] at 2.
		tap("cardItemBtn_Imgv[7]");
		assertEquals(2, get("powerupLv[5]"));
		call("QuickBtnSet", 0);
		call("QuickBtnSet", 3);
		tap("cardItemBtn_Imgv[7]");
		run(300);
		assertArrayEquals(new int[] {2, 1, 11}, (int[]) get("scene"));
		assertEquals(0, get("categoryNo"));
	}

	@Test
	public void gemBuffPotionCostsTwoGemsAndRuns() {
		toGame();
		set("heroState[2]", 3);
		set("herosStamina[2]", 1000L);
		set("soulGem", 1);
		// With one gem the button opens confirm page 1; with ten it opens page 2.
		tap("gemUseBtn_Imgv");
		run(300);
		assertEquals(1, get("checkPage"));
		tap("check_Imgv[0]");
		run(300);
		set("soulGem", 10);
		tap("gemUseBtn_Imgv");
		run(300);
		assertEquals(2, get("checkPage"));
		tap("check_Imgv[3]");
		run(300);
		assertEquals(0, get("checkPage"));
		assertEquals(8, get("soulGem"));
		// Confirming costs 2 gems, starts a buff of more than 590000 and sets the stamina of the
		// hero in state 3 to 120000.
		assertTrue((Integer) get("gemBuffTime") > 590000);
		assertEquals(120000L, get("herosStamina[2]"));
		assertTrue(((View) get("gemBuffTime_Imgv")).getVisibility() == View.VISIBLE);
		int t = (Integer) get("gemBuffTime");
		run(1000);
		assertEquals(t - 1000, get("gemBuffTime"));
		set("gemBuffTime", 3600001);
		tap("gemUseBtn_Imgv");
		run(300);
		assertEquals(0, get("checkPage"));
	}

	@Test
	public void mpRegeneratesAndAutoSummonsASoul() {
		toGame();
		set("soulMp", 0);
		set("mpTimer", 0);
		// With mpTimer at 0, mp stays at 0 through 500 ticks and rises by one within the next 20.
		run(500);
		assertEquals(0, get("soulMp"));
		run(20);
		assertEquals(1, get("soulMp"));
		set("autoSoulNo", 1);
		set("autoSoulNum", 1);
		set("soulOrbs[1]", 100);
		set("soulMoney", 1000000L);
		set("summonTimer", 750);
		run(520);
		CreatureData[] souls = (CreatureData[]) get("CD__soul");
		// Soul 1 on auto with orbs, gold and a full summonTimer is summoned into the first soul
		// slot, using time on the timer and gold.
		assertTrue(souls[0].no > 0);
		assertTrue((Integer) get("summonTimer") < 750);
		assertTrue((Long) get("soulMoney") < 1000000L);
	}

	@Test
	public void timedResourcesCountDownWithTheClock() {
		toGame();
		set("heroState[2]", 3);
		set("herosStamina[2]", 1000L);
		set("heroState[3]", 1);
		set("herosStamina[3]", 1000L);
		set("newHeroTime", 1000L);
		set("newCardTime", 1000L);
		set("soulTicket", 5);
		set("newTicketTime", 1000L);
		set("powerupEndTime[0]", 1000L);
		run(200);
		// In 200 ticks the hero in state 3 loses 20 stamina and the one in state 1 gains 2000.
		assertEquals(980L, get("herosStamina[2]"));
		assertEquals(3000L, get("herosStamina[3]"));
		run(1000);
		assertEquals(0L, get("newHeroTime"));
		assertEquals(0L, get("newCardTime"));
		assertEquals(6, get("soulTicket"));
		// The ticket timer ends: one ticket is added and the timer starts again above 1790000.
		assertTrue((Long) get("newTicketTime") > 1790000L);
		assertEquals(0L, get("powerupEndTime[0]"));
		set("soulTicket", 20);
		set("newTicketTime", 20L);
		run(40);
		// At 20 tickets the ended timer adds none.
		assertEquals(20, get("soulTicket"));
		set("gemBuffTime", 1000);
		set("herosStamina[2]", 1000L);
		run(200);
		// While gemBuffTime runs, the state 3 hero gains 20 stamina over 200 ticks instead of
		// losing 20.
		assertEquals(1020L, get("herosStamina[2]"));
	}
}
