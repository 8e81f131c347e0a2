/*
 * Checks how the game talks to outside services: Play Games scores and achievements, ads, billing,
 * in-app review, NTP offline time, links and analytics, plus the finger guide and report flags.
 * Results are read from test-side records such as PlayGames.scores and
 * BillingClient.testRecordPurchase, and from game fields. AnalyticsSpy shadows FirebaseAnalytics
 * to record event names and still forwards each call to the real method. NTP and the review flow
 * finish on other threads, so await polls with sleep and settle, up to 5 s.
 */
package com.privotix.growhero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.android.billingclient.api.BillingClient;
import com.google.android.gms.games.PlayGames;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Scores and achievements (E5, E6), ads (E7-E9), purchases (E10), review (E11), offline time (E12), links (E14), analytics (E15), finger and report (E18). */
public class ServicesTest extends GameTest {
	/** Sees the events the game logs; the real analytics still gets each call. */
	@Implements(FirebaseAnalytics.class)
	public static class AnalyticsSpy {
		/**
		 * Static, so it collects events from every FirebaseAnalytics object. A test must clear it
		 * before use.
		 */
		static final List<String> events = new ArrayList<>();
		@RealObject FirebaseAnalytics real;

		@Implementation
		public void logEvent(String name, Bundle params) {
			events.add(name);
			// The @Direct reflector runs the original logEvent and bypasses this shadow. A plain
			// real.logEvent call would come back into the shadow.
			reflector(Real.class, real).logEvent(name, params);
		}

		@ForType(FirebaseAnalytics.class)
		interface Real {
			@Direct
			void logEvent(String name, Bundle params);
		}
	}

	Intent started() {
		return shadowOf(game).getNextStartedActivity();
	}

	/** Taps the dungeon until the hero dashes (the tap counts for achievement 3). */
	void dash() {
		// Fills soulMp, then taps the dungeon every 100 ms, up to 50 times, until achScore[3]
		// rises. Exactly one rise is required.
		int before = ints("achScore")[3];
		set("soulMp", 100);
		for (int i = 0; i < 50 && ints("achScore")[3] == before; i++) {
			tap("dungeon_Scroll");
			run(100);
		}
		assertEquals(before + 1, ints("achScore")[3]);
	}

	/** Waits for the game's NTP thread. */
	void await(BooleanSupplier done) throws InterruptedException {
		// Up to 250 × 20 ms, about 5 s of real time. Unlike the ShellTest version, it fails if the
		// condition never holds.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			settle();
		}
		assertTrue(done.getAsBoolean());
	}

	void changeDungeon() {
		set("centerTextTimer", 0);
		press("bottomBtn_Imgv[3]");
		press("bottomTopItemBtn_Imgv[1]");
		press("menuScrollItemBtn_Imgv[0]");
		run(900);
	}

	void restart() {
		// Tears the activity down and builds a new one, so its state comes only from saved data
		// and the store's records.
		controller.pause().stop().destroy();
		toGame();
	}

	@Test
	@Config(shadows = AnalyticsSpy.class)
	public void soulCollectorLevelGoesToLeaderboardAndAnalytics() {
		AnalyticsSpy.events.clear();
		toGame();
		// Level 3, stocked orbs and money let the upgrade tab run. The loop presses it every 3.2 s
		// until the level leaves 3, at most 20 times.
		ints("socoLv")[2] = 3;
		((boolean[]) get("soulOrbOn"))[2] = true;
		ints("soulOrbs")[2] = 100000;
		set("soulMoney", 1000000000L);
		press("bottomBtn_Imgv[0]");
		press("bottomTopItemBtn_Imgv[1]");
		press("menuTopBtn_Imgv[2]");
		press("menuScrollItemBtn_Imgv[0]");
		for (int i = 0; i < 20 && ints("socoLv")[2] == 3; i++) {
			press("menuTopBtn_Imgv[4]");
			run(3200);
		}
		assertEquals(Long.valueOf(5), PlayGames.scores.get(game.getString(R.string.db_leaderboard_0_id)));
		// Exactly one event, from the level-up, was logged.
		assertEquals(List.of("soco_lv_5"), AnalyticsSpy.events);
		// The real analytics also ran, as its FA log shows.
		assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.startsWith("App measurement initialized")));
		press("menuTopCloseBtn_Imgv");
		press("menuBtn_Imgv");
		press("menuScrollItemBtn_Imgv[10]");
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", started().getAction());
	}

	@Test
	public void achievementStepsGoOutEveryFiveMinutesAndTheClearAtOnce() {
		toGame();
		String id = game.getString(R.string.db_ach_03_id);
		// Starting from 97, two dashes give 99. Both steps wait in achAddScore until the 5-minute
		// send, which is forced here by setting auto5MinTimer to 300. Reaching 100 unlocks the
		// achievement at once.
		ints("achScore")[3] = 97;
		dash();
		dash();
		assertEquals(2, ints("achAddScore")[3]);
		assertTrue("steps wait for the 5-minute send", PlayGames.achievementSteps.isEmpty());
		set("auto5MinTimer", 300);
		run(1100);
		assertEquals(Integer.valueOf(2), PlayGames.achievementSteps.get(id));
		assertEquals(0, ints("achAddScore")[3]);
		dash();
		assertTrue("cleared at 100 taps", PlayGames.achievementsUnlocked.contains(id));
		press("menuBtn_Imgv");
		press("menuScrollItemBtn_Imgv[7]");
		press("menuTopBtn_Imgv[0]");
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", started().getAction());
	}

	@Test
	public void bannerShowsOnTheFieldOnly() {
		toTitle();
		View banner = (View) get("bannerView");
		assertNotEquals(View.VISIBLE, banner.getVisibility());
		tap("titleBackground_Imgv");
		run(700);
		set("centerTextTimer", 0);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// One child view means an ad was loaded into the banner.
		assertEquals("loaded", 1, ((ViewGroup) banner).getChildCount());
		press("menuBtn_Imgv");
		assertNotEquals("hidden under a menu", View.VISIBLE, banner.getVisibility());
		press("menuTopCloseBtn_Imgv");
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void interstitialShowsOnDungeonChangeAndStageStart() {
		toGame();
		Object ad = get("mInterstitialAd");
		assertNotNull(ad);
		changeDungeon();
		// Showing an interstitial loads a new ad object, so the reference changes on each show.
		assertNotSame("shown, then the next one loaded", ad, get("mInterstitialAd"));
		ad = get("mInterstitialAd");
		set("centerTextTimer", 0);
		press("reportBtn_Imgv");
		press("menuScrollItemBtn_Imgv[0]");
		press("menuTopBtn_Imgv[2]");
		run(900);
		assertEquals(1, get("stageCurNo"));
		assertNotSame(ad, get("mInterstitialAd"));
		assertNotNull(get("mInterstitialAd"));
	}

	@Test
	public void rewardedAdGivesTwoGemsEachTime() {
		toGame();
		press("gemShopBtn_Imgv");
		press("menuScrollItemBtn_Imgv[1]");
		assertEquals(2, get("soulGem"));
		assertEquals(1, get("getGemAdReward"));
		// The reward flag stays 1 until the game comes back from pause.
		controller.pause().resume();
		assertEquals("claimed on the return to the game", 0, get("getGemAdReward"));
		press("menuScrollItemBtn_Imgv[1]");
		assertEquals("the next ad was loaded", 4, get("soulGem"));
	}

	@Test
	public void cashShopGrantsOnlyWhatTheStoreRecords() {
		toGame();
		press("gemShopBtn_Imgv");
		press("menuTopBtn_Imgv[2]");
		for (int i = 0; i < 5; i++) {
			assertEquals(i, ints("menuItemNo")[i]);
			// The fifth entry's button is 9 (2 × 4 + 1). Its confirm dialog is checkPage 6.
			assertEquals(BillingClient.PRICE, text("menuScrollItem_Txtv[" + (i * 2 + 1) + "]"));
		}
		press("menuScrollItemBtn_Imgv[9]");
		assertEquals(6, get("checkPage"));
		press("check_Imgv[3]");
		// Confirming alone grants nothing. Only a purchase recorded by BillingClient, followed by
		// a 100 ms run, grants the item: level 1, a shard cap of 200 and a sold-out label.
		assertEquals("unpaid: no facility", 0, ints("soulCeladonLv")[1]);
		BillingClient.testRecordPurchase(game.getString(R.string.db_sku_celadon1));
		run(100);
		assertEquals(1, ints("soulCeladonLv")[1]);
		assertEquals(200, call("ShardMaxCom", 1));
		assertEquals(game.getString(R.string.en_soldout), text("menuScrollItem_Txtv[9]"));
		BillingClient.testRecordPurchase(game.getString(R.string.db_sku_gems1));
		run(100);
		assertEquals(100, get("soulGem"));
		BillingClient.testRecordPurchase(game.getString(R.string.db_sku_noads));
		run(100);
		assertTrue((Boolean) get("removeAds"));
		assertNotEquals(View.VISIBLE, ((View) get("bannerView")).getVisibility());
	}

	@Test
	public void aStartWithoutThePurchaseTakesItBack() {
		toGame();
		BillingClient.testRecordPurchase(game.getString(R.string.db_sku_noads));
		BillingClient.testRecordPurchase(game.getString(R.string.db_sku_celadon1));
		run(100);
		restart();
		assertTrue("still owned", (Boolean) get("removeAds"));
		assertEquals(1, ints("soulCeladonLv")[1]);
		// With no-ads owned at start, no ad objects are created at all.
		assertNull("no banner", get("bannerView"));
		assertNull("no interstitial", get("mInterstitialAd"));
		// Once the store has no purchases, a new start takes back both items and the buy count.
		BillingClient.testClearPurchases();
		restart();
		assertFalse((Boolean) get("removeAds"));
		assertEquals(0, ints("soulCeladonLv")[1]);
		assertEquals(View.VISIBLE, ((View) get("bannerView")).getVisibility());
		assertEquals(0, ints("cashBuyNum")[0]);
	}

	@Test
	public void reviewPromptFallsBackToTheStorePage() throws Exception {
		toGame();
		// socoLv[3] of 15 makes the game ask for a review instead of showing the next
		// interstitial.
		ints("socoLv")[3] = 15;
		Object ad = get("mInterstitialAd");
		changeDungeon();
		assertSame("the prompt instead of the ad", ad, get("mInterstitialAd"));
		run(4500);
		assertEquals(4, get("checkPage"));
		press("check_Imgv[3]");
		await(() -> (Integer) get("inAppReviewOn") == 1);
		Intent store = started();
		// Without the Play Store the review flow fails, and the game opens the store page instead.
		assertEquals("requestReviewFlow fails without the Play Store", Intent.ACTION_VIEW, store.getAction());
		assertEquals(game.getString(R.string.gameaddress), store.getDataString());
	}

	@Test
	public void reviewComesEverySeventhInterstitialUntilReviewed() throws Exception {
		toGame();
		ints("socoLv")[3] = 15;
		// Calls the ad routine directly. The first call sets reviewOn.
		call("InterstitialAdPlay");
		assertTrue((Boolean) get("reviewOn"));
		set("centerTextTimer", 1);
		run(220);
		press("check_Imgv[2]");
		assertEquals("declined: asked again later", 0, get("inAppReviewOn"));
		// Five plays that each show and reload an ad. Counting the first call, the next one is the
		// seventh, which asks again.
		for (int i = 0; i < 5; i++) {
			Object ad = get("mInterstitialAd");
			call("InterstitialAdPlay");
			settle();
			assertNotSame(ad, get("mInterstitialAd"));
		}
		assertFalse((Boolean) get("reviewOn"));
		call("InterstitialAdPlay");
		assertTrue("the seventh", (Boolean) get("reviewOn"));
		set("reviewOn", false);
		press("menuBtn_Imgv");
		press("menuScrollItemBtn_Imgv[14]");
		// The menu's review tile sets inAppReviewOn to 1. After that, seven more plays never
		// prompt.
		await(() -> (Integer) get("inAppReviewOn") == 1);
		assertEquals(game.getString(R.string.gameaddress), started().getDataString());
		for (int i = 0; i < 7; i++) call("InterstitialAdPlay");
		assertFalse("no prompt after a review", (Boolean) get("reviewOn"));
	}

	@Test
	public void offlineTimeFromNtpAdvancesTheTimers() throws Exception {
		toGame();
		set("newHeroTime", 600000L);
		set("newCardTime", 3000000L);
		set("soulTicket", 10);
		set("newTicketTime", 1800000L);
		controller.pause();
		// Pausing fetches serverTime from NTP. After resuming, the time away is worked out and
		// serverTime goes back to 0.
		await(() -> (Long) get("serverTime") > 0);
		ntp.setOffsetMillis(2400000L);
		controller.resume();
		await(() -> (Long) get("serverTime") == 0);
		run(20);
		assertEquals("ready at once", 0L, get("newHeroTime"));
		long card = (Long) get("newCardTime");
		// 40 min away: the hero wait runs out, and the card has just under 10 min of its 50 left.
		assertTrue(card + " left of 10 min after 40 min away", card > 590000L && card < 600000L);
		assertEquals("one whole refill period away", 11, get("soulTicket"));
		long ticket = (Long) get("newTicketTime");
		// 30 of the 40 min earn one ticket. The other 10 min count toward the next 1,800,000 ms
		// period, leaving about 1,200,000.
		assertTrue(ticket > 1190000L && ticket < 1200000L);
		controller.pause();
		await(() -> (Long) get("serverTime") > 0);
		String host = System.getProperty("growhero.ntp.host");
		// A host that gets no answer gives no time away. The finally block puts the property back
		// for other tests.
		System.setProperty("growhero.ntp.host", "ntp.invalid");
		try {
			controller.resume();
			await(() -> (Long) get("serverTime") == 0);
		} finally {
			System.setProperty("growhero.ntp.host", host);
		}
		run(20);
		assertEquals("no NTP answer: no time away", 0L, get("offlineTime"));
		assertTrue((Long) get("newCardTime") > card - 1000L);
	}

	@Test
	public void offlineCatchUpRules() {
		toGame();
		set("soulTicket", 19);
		set("newTicketTime", 600000L);
		ints("orbToShards")[1] = 3;
		set("offlineTime", 200000L);
		run(20);
		assertEquals("capped at 20", 20, get("soulTicket"));
		assertEquals("refill stops", 0L, get("newTicketTime"));
		assertEquals("all queued orbs done", 0, ints("orbToShards")[1]);
		set("soulTicket", 5);
		set("newTicketTime", 60000L);
		ints("orbToShards")[1] = 3;
		((long[]) get("toShardsTime"))[1] = 0L;
		int shards = ints("soulShards")[1];
		set("offlineTime", 3200L);
		run(20);
		// 3200 ticks is 64 s. 60 s earn one ticket, and 4 s go into the next 1,800,000 ms period,
		// minus the 20 ms run.
		assertEquals("64 s away with 60 s to go", 6, get("soulTicket"));
		assertEquals("the rest carried into the next refill", 1796000L - 20L, get("newTicketTime"));
		// Two of the three queued orbs finish in the 64 s, at 2 shards each, and one stays queued.
		assertEquals("two of three orbs done", 4, ints("soulShards")[1] - shards);
		assertEquals(1, ints("orbToShards")[1]);
	}

	@Test
	public void linksAndShareOpenTheirIntents() {
		toGame();
		press("menuBtn_Imgv");
		press("menuScrollItemBtn_Imgv[15]");
		assertEquals(game.getString(R.string.facebookaddress), started().getDataString());
		press("menuScrollItemBtn_Imgv[16]");
		assertEquals(game.getString(R.string.danchocoaddress), started().getDataString());
		press("menuScrollItemBtn_Imgv[17]");
		// Tile 17 starts a chooser. The ACTION_SEND intent is the one wrapped inside it.
		Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Text", share.getStringExtra(Intent.EXTRA_TEXT));
		press("menuTopCloseBtn_Imgv");
		// Back on the field opens the quit dialog, whose item 4 opens the supermineraddress link.
		key(android.view.KeyEvent.KEYCODE_BACK);
		run(300);
		press("menuScrollItemBtn_Imgv[4]");
		assertEquals(game.getString(R.string.supermineraddress), started().getDataString());
	}

	@Test
	public void fingerGuidesTheQuestAndTheReportFlagsNews() {
		toGame();
		assertTrue("points at the report", shown("fingerTopPart_Imgv"));
		press("reportBtn_Imgv");
		assertTrue(shown("fingerMenuScroll_Imgv"));
		press("menuScrollItemBtn_Imgv[6]");
		press("menuTopCloseBtn_Imgv");
		assertTrue("quest 1: tap the dungeon", shown("fingerBottomPart_Imgv"));
		set("qstGudCurNum", 9);
		dash();
		boolean[] report = (boolean[]) get("reportOn");
		assertTrue("quest done", report[4] && report[0]);
		assertFalse(shown("fingerBottomPart_Imgv"));
		set("newHeroTime", 40L);
		run(60);
		assertTrue("free hero ready", report[1]);
		press("reportBtn_Imgv");
		press("menuScrollItemBtn_Imgv[6]");
		// Claiming the quest clears flag 4, while flag 0 stays set.
		press("menuScrollItemBtn_Imgv[4]");
		assertFalse("quest cleared", report[4]);
		assertTrue(report[0]);
	}
}
