/*
 * Checks the activity shell: logo, title and start, back and menu keys per scene, saving and
 * release across the lifecycle, the "swordmaster" preferences, sound, and layout scaling. The
 * scene array has three levels: screen, overlay and page. img reads the resource id a view's
 * bitmap came from, so the tests can check which drawable is shown. Progress is seeded or checked
 * through prefs, and NTP answers are awaited because they come on another thread.
 */
package com.privotix.growhero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

public class ShellTest extends GameTest {
	int img(String view) {
		// The drawable must be a BitmapDrawable, or the cast fails.
		return shadowOf(((BitmapDrawable) ((ImageView) get(view)).getDrawable()).getBitmap()).getCreatedFromResId();
	}

	boolean music() {
		MediaPlayer m = (MediaPlayer) get("mainbgm");
		// Gives false when no player exists yet.
		return m != null && m.isPlaying();
	}

	/** Waits for the NTP answer, which comes on another thread. */
	void await(String field) {
		// Stops after about 5 s without failing, and skips interrupts. Callers check the result
		// afterward.
		for (int i = 0; i < 250 && (Long) get(field) == 0; i++) {
			try { Thread.sleep(20); } catch (InterruptedException e) { }
			settle();
		}
	}

	void toGameFromTitle() {
		tap("titleBackground_Imgv");
		run(700);
		// Waits up to 10 s for the entry text to end.
		for (int i = 0; i < 100 && (Integer) get("centerTextTimer") > 0; i++) run(100);
	}

	SharedPreferences prefs() {
		// The same file the game saves to, so a test can seed a save before launch or read one
		// back.
		return RuntimeEnvironment.getApplication().getSharedPreferences("swordmaster", 0);
	}

	@Test
	public void logoTitleAndTapStartTheBattle() {
		launch();
		assertEquals(0, scene(0));
		assertEquals(R.drawable.s0_logo, img("title_Imgv"));
		run(4000);
		assertEquals(0, scene(0));
		// The logo is still up after 4 s, and the title shows by 5.6 s.
		run(1600);
		assertEquals(1, scene(0));
		assertEquals(game.getString(R.string.en_taptostart), ((TextView) get("taptostart_Txtv")).getText().toString());
		assertTrue(((TextView) get("ver_Txtv")).getText().toString().startsWith("\u00a9"));
		assertEquals(game.DB.titleBgImg[1], img("titleBackground_Imgv"));
		assertEquals(0, get("curBgmNo"));
		assertTrue(music());
		tap("titleBackground_Imgv");
		run(700);
		assertArrayEquals(new int[] {2, 0, 0}, (int[]) get("scene"));
		assertTrue(shown("gameFrameLayout"));
		assertTrue((Boolean) get("hunting"));
		assertFalse(shown("portal_Imgv"));
		assertTrue((Integer) get("curBgmNo") == 1 || (Integer) get("curBgmNo") == 2);
		assertTrue(music());
		run(3000);
		// The hero walks on its own while hunting.
		assertTrue(((CreatureData[]) get("CD__hero"))[0].dist > 160);
	}

	@Test
	public void nightSaveShowsNightTitleAndMusic() {
		// Written before launch, so the title is built from a night save.
		prefs().edit().putBoolean("dunDayMode", false).putInt("achScore12", 5).commit();
		toTitle();
		assertEquals(game.DB.titleNightBgImg[1], img("titleBackground_Imgv"));
		assertTrue(shown("portal_Imgv"));
		toGameFromTitle();
		assertTrue((Integer) get("curBgmNo") == 3 || (Integer) get("curBgmNo") == 4);
	}

	@Test
	public void titleWaitsForStartReadyAndBackQuits() {
		toTitle();
		set("gameStartOn", false);
		// While not ready, the title shows loading and ignores the tap and the back key. Once
		// ready, back finishes the activity and stops the timer.
		call("GameStartReady", false);
		assertEquals(game.getString(R.string.en_loading), ((TextView) get("taptostart_Txtv")).getText().toString());
		tap("titleBackground_Imgv");
		key(KeyEvent.KEYCODE_BACK);
		run(700);
		assertEquals(1, scene(0));
		assertFalse(game.isFinishing());
		call("GameStartReady", true);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.isFinishing());
		assertFalse((Boolean) get("timerOn"));
	}

	@Test
	public void backOnFieldAsksToQuitNoClosesYesSavesAndFinishes() {
		toGame();
		key(KeyEvent.KEYCODE_BACK);
		run(300);
		assertArrayEquals(new int[] {2, 1, 1}, (int[]) get("scene"));
		tap("menuScrollItemBtn_Imgv[2]");
		run(300);
		assertEquals(0, scene(1));
		assertFalse(game.isFinishing());
		set("soulGem", 42);
		// Playtime has to grow before a save takes place (see progressSurvivesANewStart...). The
		// prefs are read right after the tap, so the save happens inside it.
		run(1100);
		key(KeyEvent.KEYCODE_BACK);
		run(300);
		tap("menuScrollItemBtn_Imgv[1]");
		assertEquals(42, prefs().getInt("soulGem", 0));
		run(600);
		assertTrue(game.isFinishing());
		assertFalse((Boolean) get("timerOn"));
	}

	@Test
	public void pauseSavesAndStopsResumeRestartsDestroyReleases() {
		toGame();
		run(2000);
		controller.pause();
		assertFalse((Boolean) get("gameOn"));
		// Pausing saves playtime and freezes the game, so neither playtime nor the hero's distance
		// changes over 2 s.
		assertEquals((long) (Long) get("playtime"), prefs().getLong("playtime", 0));
		assertFalse(music());
		long time = (Long) get("playtime");
		float dist = ((CreatureData[]) get("CD__hero"))[0].dist;
		run(2000);
		assertEquals(time, (long) (Long) get("playtime"));
		assertEquals(dist, ((CreatureData[]) get("CD__hero"))[0].dist, 0);
		set("newHeroTime", 600000L);
		await("serverTime");
		ntp.setOffsetMillis(60000);
		controller.resume();
		await("offlineTime");
		assertTrue((Boolean) get("gameOn"));
		assertTrue(music());
		run(40);
		// Resuming 60 s later in NTP time takes 60000 off the 600000 hero wait, which gives about
		// 540000.
		assertTrue((Long) get("newHeroTime") < 545000);
		assertTrue((Long) get("playtime") >= time);
		MediaPlayer m = (MediaPlayer) get("mainbgm");
		controller.pause().stop().destroy();
		assertFalse((Boolean) get("timerOn"));
		// Destroying stops the timer and releases the player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(m).getState());
	}

	@Test
	public void backAndMenuKeysInEachState() {
		toGame();
		key(KeyEvent.KEYCODE_MENU);
		run(300);
		// The menu key opens the menu, a second press leaves it open and back closes it. On a
		// page, the menu key opens no overlay.
		assertArrayEquals(new int[] {2, 1, 0}, (int[]) get("scene"));
		key(KeyEvent.KEYCODE_MENU);
		assertArrayEquals(new int[] {2, 1, 0}, (int[]) get("scene"));
		key(KeyEvent.KEYCODE_BACK);
		run(300);
		assertArrayEquals(new int[] {2, 0, 0}, (int[]) get("scene"));
		tap("bottomBtn_Imgv[0]");
		run(300);
		assertEquals(1, scene(2));
		key(KeyEvent.KEYCODE_MENU);
		assertEquals(0, scene(1));
		key(KeyEvent.KEYCODE_BACK);
		run(300);
		assertEquals(0, scene(2));
		tap("gemUseBtn_Imgv");
		run(300);
		assertEquals(1, get("checkPage"));
		key(KeyEvent.KEYCODE_BACK);
		run(300);
		assertEquals(0, get("checkPage"));
		assertArrayEquals(new int[] {2, 0, 0}, (int[]) get("scene"));
		set("lock_Touch", true);
		key(KeyEvent.KEYCODE_BACK);
		set("lock_Touch", false);
		assertEquals(0, scene(1));
	}

	@Test
	public void progressSurvivesANewStartAndSavesOnlyWhenPlaytimeGrew() {
		toGame();
		assertEquals(0, get("soulGem"));
		assertEquals(0L, get("soulMoney"));
		assertEquals(1, get("powerupLv[4]"));
		assertEquals(0, get("cardNum[5]"));
		assertEquals(0, get("heroState[6]"));
		set("soulGem", 42);
		set("soulMoney", 123456L);
		set("powerupLv[4]", 7);
		set("wpnLv[2]", 3);
		set("cardNum[5]", 2);
		set("heroState[6]", 1);
		run(1100);
		controller.pause();
		// The pause after 1100 ms saves 42. The 99 set later is not saved, because no playtime
		// passed before the second pause.
		controller.resume();
		set("soulGem", 99);
		controller.pause();
		assertEquals(42, prefs().getInt("soulGem", 0));
		controller.stop().destroy();
		toGame();
		assertEquals(42, get("soulGem"));
		// Money may grow while playing, so only a lower bound is checked.
		assertTrue((Long) get("soulMoney") >= 123456L);
		assertEquals(7, get("powerupLv[4]"));
		assertEquals(3, get("wpnLv[2]"));
		assertEquals(2, get("cardNum[5]"));
		assertEquals(1, get("heroState[6]"));
	}

	@Test
	public void musicFollowsSceneAndSettingsTurnSoundsOff() {
		toGame();
		assertEquals(android.media.AudioManager.STREAM_MUSIC, game.getVolumeControlStream());
		SoundPool eff = (SoundPool) get("effSP");
		set("cardSlot[0]", 1);
		// With a card in slot 0, the discard button plays the explosion through effSP.
		tap("cardItemBtn_Imgv[6]");
		assertTrue(shadowOf(eff).wasResourcePlayed(R.raw.retro_explosion_01));
		tap("menuBtn_Imgv");
		run(300);
		tap("menuScrollItemBtn_Imgv[9]");
		run(300);
		assertEquals(17, scene(2));
		assertTrue(music());
		// Toggle 0 stops music at once, and toggle 1 mutes effects. The next discard still uses
		// the card but plays nothing, and resuming does not restart the music.
		tap("menuScrollItemBtn_Imgv[0]");
		assertEquals(0, get("bgmOn"));
		assertFalse(music());
		tap("menuScrollItemBtn_Imgv[1]");
		assertEquals(0, get("soundOn"));
		key(KeyEvent.KEYCODE_BACK);
		run(300);
		shadowOf(eff).clearPlayed();
		set("cardSlot[0]", 1);
		tap("cardItemBtn_Imgv[6]");
		assertEquals(0, get("cardSlot[0]"));
		assertFalse(shadowOf(eff).wasResourcePlayed(R.raw.retro_explosion_01));
		controller.pause();
		controller.resume();
		assertFalse(music());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-mdpi")
	public void layoutFollowsTheWindowSize() {
		toGame();
		View discard = (View) get("cardItemBtn_Imgv[6]");
		assertEquals(0.75f, (Float) get("ratio_X"), 0.001f);
		assertEquals(0.75f, (Float) get("ratio_Y"), 0.001f);
		// The button's size follows the ratio. At 0.75 it is 30 × 45, and turning fullscreen on
		// raises ratio_Y to 0.8, so the height becomes 45 / 0.75 × 0.8 = 48.
		assertEquals(30, discard.getLayoutParams().width);
		assertEquals(45, discard.getLayoutParams().height);
		tap("menuBtn_Imgv");
		run(300);
		tap("menuScrollItemBtn_Imgv[9]");
		run(300);
		tap("menuScrollItemBtn_Imgv[3]");
		assertEquals(1, get("fullscreenOn"));
		assertEquals(0.8f, (Float) get("ratio_Y"), 0.001f);
		assertEquals(48, discard.getLayoutParams().height);
		assertEquals(0, scene(1));
	}
}
