/*
 * Tests sign-in, guest play and cloud saving by driving the game while reading and writing the
 * player's Firestore document directly. cloud() turns a Play Games server auth code into a
 * Firebase sign-in and returns the document at users/<uid>; putCloud() and cloudGems() write and
 * read that document through it. PlayGames.signedIn is static state shared by every test, so a
 * test that turns it off relies on the @After method to turn it back on.
 */
package com.privotix.growhero;

import static org.junit.Assert.*;

import android.view.View;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PlayGamesAuthProvider;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.HashMap;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Sign-in (E4), cloud save from the settings (E2) and the title's cloud menu on a first start (A4, E3). */
public class CloudTest extends GameTest {
	@After
	public void signBackIn() {
		// Without this reset, the guest test's false flag would carry over into later tests in the
		// same run.
		PlayGames.signedIn = true;
	}

	/** The player's cloud document, signed in to Firebase the way the game signs in. */
	DocumentReference cloud() {
		// settle() after each call runs the work posted to the main looper, so the task has
		// finished before getResult() is read.
		Task<String> code = PlayGames.getGamesSignInClient(null).requestServerSideAccess(RuntimeEnvironment.getApplication().getString(R.string.default_web_client_id), false);
		settle();
		Task<AuthResult> auth = FirebaseAuth.getInstance().signInWithCredential(PlayGamesAuthProvider.getCredential(code.getResult()));
		settle();
		// The document is keyed by the Firebase uid, so the game and the test reach the same save.
		return FirebaseFirestore.getInstance().collection("users").document(auth.getResult().getUser().getUid());
	}

	/**
	 * Only playtime and soulGem are written; gems are stored as a long, and cloudGems() reads them
	 * back with getLong.
	 */
	void putCloud(long gems) {
		HashMap<String, Object> save = new HashMap<>();
		save.put("playtime", 3600000L);
		save.put("soulGem", gems);
		cloud().set(save);
		settle();
	}

	Long cloudGems() {
		Task<com.google.firebase.firestore.DocumentSnapshot> t = cloud().get();
		settle();
		// getLong yields null when the document or field is absent, so the tests read null as
		// "deleted".
		return t.getResult().getLong("soulGem");
	}

	void settings() {
		press("menuBtn_Imgv");
		press("menuScrollItemBtn_Imgv[9]");
		assertEquals(17, scene(2));
	}

	@Test
	public void signInBindsTheSaveToThePlayerAndFirebase() {
		toTitle();
		assertEquals(PlayGames.PLAYER_ID, get("playerCurId"));
		assertEquals("a first start binds the save to the player", PlayGames.PLAYER_ID, get("playerDataId"));
		assertTrue("Firebase signed in with the server auth code", (Boolean) call("CloudSaveOn"));
		assertEquals("no cloud save: the title starts at once", -1, get("cloudDataExist"));
	}

	@Test
	public void failedSignInPlaysAsGuestWithoutOnlineServices() {
		PlayGames.signedIn = false;
		toGame();
		assertEquals(game.getString(R.string.en_guest), get("playerCurId"));
		((int[]) get("achScore"))[3] = 99;
		set("soulMp", 100);
		// achScore[3] starts at 99, so one counted tap reaches 100; the loop stops there or after
		// 50 tries.
		for (int i = 0; i < 50 && ((int[]) get("achScore"))[3] < 100; i++) {
			tap("dungeon_Scroll");
			run(100);
		}
		assertEquals(100, ((int[]) get("achScore"))[3]);
		assertTrue("no achievement sent", PlayGames.achievementsUnlocked.isEmpty());
		set("highMonLvKill", -1);
		// -1 marks "no kill yet"; up to 60 seconds of play are allowed for the first kill, which
		// records 0.
		for (int i = 0; i < 60 && (Integer) get("highMonLvKill") < 0; i++) run(1000);
		assertEquals("a record kill", 0, get("highMonLvKill"));
		assertTrue("no score sent", PlayGames.scores.isEmpty());
		press("gemShopBtn_Imgv");
		assertNotEquals("no cash tab", View.VISIBLE, ((View) get("menuTopBtn_Imgv[2]")).getVisibility());
		press("menuTopCloseBtn_Imgv");
		settings();
		press("menuScrollItemBtn_Imgv[4]");
		assertEquals("no cloud save dialog", 0, get("checkPage"));
		run(700);
		assertEquals("the button only leads back to the title", 1, scene(0));
	}

	@Test
	public void cloudSaveOverAnExistingOneMovesTheSaveToTheCloudAndBack() {
		toGame();
		putCloud(7);
		set("soulGem", 42);
		settings();
		press("menuScrollItemBtn_Imgv[4]");
		assertEquals(3, get("checkPage"));
		assertEquals("an existing save is overwritten only after three presses", 1, get("cloudDataExist"));
		// The assert runs before each press, so check_Imgv[3] stays hidden until all three presses
		// of check_Imgv[5] are done.
		for (int i = 0; i < 3; i++) {
			assertFalse(shown("check_Imgv[3]"));
			press("check_Imgv[5]");
		}
		press("check_Imgv[3]");
		run(700);
		assertEquals(1, scene(0));
		assertEquals(Long.valueOf(42), cloudGems());
		assertEquals("the local save is wiped", 0, get("soulGem"));
		assertTrue("the title offers the cloud save", shown("titleMenuLayout"));
		assertFalse((Boolean) get("gameStartOn"));
		// Three taps on the first title button are needed to load the cloud save.
		for (int i = 0; i < 3; i++) tap("titleMenuBtn_Imgv[0]");
		run(300);
		assertEquals("loaded from the cloud", 42, get("soulGem"));
		assertNull("and the cloud copy removed", cloudGems());
		assertTrue((Boolean) get("gameStartOn"));
	}

	@Test
	public void firstStartOffersTheCloudSaveToDeleteOrQuit() {
		putCloud(7);
		launch();
		run(6000);
		assertTrue(shown("titleMenuLayout"));
		assertFalse("the title cannot be started meanwhile", (Boolean) get("gameStartOn"));
		// Two taps on button 1, then one on button 0, resets cloudSelect to -1 instead of
		// finishing the count.
		tap("titleMenuBtn_Imgv[1]");
		tap("titleMenuBtn_Imgv[1]");
		tap("titleMenuBtn_Imgv[0]");
		assertEquals("the other button starts the count again", -1, get("cloudSelect"));
		// A full count of three taps on button 1 deletes the cloud copy.
		for (int i = 0; i < 3; i++) tap("titleMenuBtn_Imgv[1]");
		run(300);
		assertNull("deleted", cloudGems());
		assertEquals("the local save stays", 0, get("soulGem"));
		tap("titleBackground_Imgv");
		run(700);
		assertEquals(2, scene(0));
		set("centerTextTimer", 0);
		set("soulGem", 5);
		settings();
		press("menuScrollItemBtn_Imgv[4]");
		assertEquals("no cloud save yet: saving needs no extra presses", -1, get("cloudDataExist"));
		press("check_Imgv[3]");
		run(700);
		assertEquals(Long.valueOf(5), cloudGems());
		assertTrue(shown("titleMenuLayout"));
		tap("titleMenuQuit_Imgv");
		// The quit button finishes the activity.
		assertTrue(game.isFinishing());
	}
}
