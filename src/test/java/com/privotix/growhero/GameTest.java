package com.privotix.growhero;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.android.billingclient.api.BillingClient;
import com.google.android.gms.games.PlayGames;
import com.privotix.growhero.stubs.LocalNtpServer;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Timer;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts MainActivity under Robolectric as Android does and drives it as a player would. The game's own
 * 20 ms Timer thread is cancelled after the start, and the clock is moved on by run(ms), which gives one
 * AppProcess tick per 20 ms, so tests are repeatable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public abstract class GameTest {
	/** MainActivity's methods, looked up once: call() runs on every game tick. */
	private static final Method[] METHODS = MainActivity.class.getDeclaredMethods();
	static LocalNtpServer ntp;
	static String ntpHost;
	protected ActivityController<MainActivity> controller;
	protected MainActivity game;

	@Before
	public void host() throws Exception {
		while (ntp == null) {
			// A loopback address of its own, so that runs side by side on one machine do not collide.
			ntpHost = "127.0." + (1 + (int) (Math.random() * 250)) + "." + (1 + (int) (Math.random() * 250));
			LocalNtpServer server = new LocalNtpServer(ntpHost, LocalNtpServer.NTP_PORT);
			try {
				server.start();
				ntp = server;
			} catch (java.net.BindException taken) {
				// another run has this address: take another
			}
		}
		// Set for every test: a test class with its own Robolectric sandbox has its own server.
		System.setProperty("growhero.ntp.host", ntpHost);
		ntp.setOffsetMillis(0);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(86400000, 0));
		PlayGames.scores.clear();
		PlayGames.achievementSteps.clear();
		PlayGames.achievementsUnlocked.clear();
		BillingClient.testClearPurchases();
	}

	@After
	public void end() {
		if (game != null && !game.isDestroyed()) controller.pause().stop().destroy();
	}

	/** Creates, starts and resumes the activity; the logo shows. */
	protected MainActivity launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		game = controller.get();
		((Timer) get("m_Timer")).cancel();
		settle();
		return game;
	}

	/** Launch, then wait through the logo and until the title can be started. */
	protected MainActivity toTitle() {
		launch();
		for (int i = 0; i < 100 && !((Boolean) get("gameStartOn") && scene(0) == 1); i++) run(100);
		assertEquals(1, scene(0));
		return game;
	}

	/** Title, then a tap on it: the battle field, with the entry text gone so the menus answer. */
	protected MainActivity toGame() {
		toTitle();
		tap("titleBackground_Imgv");
		run(700);
		assertEquals(2, scene(0));
		for (int i = 0; i < 100 && (Integer) get("centerTextTimer") > 0; i++) run(100);
		return game;
	}

	/** Lets the game's clock run: handlers due in that time, and one game tick per 20 ms. */
	protected void run(long ms) {
		for (long t = 0; t < ms; t += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if ((Boolean) get("timerOn")) call("AppProcess");
			settle();
		}
	}

	/** Runs what other threads (NTP, stand-ins) have posted to the main looper meanwhile. */
	protected void settle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A tap, then 300 ms of play. */
	protected void press(String name) {
		tap(name);
		run(300);
	}

	protected int[] ints(String name) {
		return (int[]) get(name);
	}

	protected boolean shown(String name) {
		return ((View) get(name)).getVisibility() == View.VISIBLE;
	}

	protected String text(String name) {
		return ((android.widget.TextView) get(name)).getText().toString();
	}

	protected int scene(int i) {
		return ((int[]) get("scene"))[i];
	}

	protected void tap(String name) {
		tap((View) get(name));
	}

	protected void tap(View view) {
		touch(view, MotionEvent.ACTION_DOWN);
		touch(view, MotionEvent.ACTION_UP);
		settle();
	}

	/** Presses the view for that many game ticks, then lets go. */
	protected void hold(String name, int ticks) {
		View view = (View) get(name);
		touch(view, MotionEvent.ACTION_DOWN);
		run(ticks * 20L);
		touch(view, MotionEvent.ACTION_UP);
		settle();
	}

	protected void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, 1, 1, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void key(int code) {
		game.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		settle();
	}

	/** A field of MainActivity by name, or one element of an array field: "name[i]". */
	protected Object get(String name) {
		try {
			int index = name.indexOf('[');
			Object value = field(index < 0 ? name : name.substring(0, index)).get(game);
			return index < 0 ? value : Array.get(value, Integer.parseInt(name.substring(index + 1, name.length() - 1)));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected void set(String name, Object value) {
		try {
			int index = name.indexOf('[');
			if (index < 0) field(name).set(game, value);
			else Array.set(field(name.substring(0, index)).get(game), Integer.parseInt(name.substring(index + 1, name.length() - 1)), value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Calls a method of MainActivity by name, choosing the overload whose parameters take the arguments. */
	protected Object call(String name, Object... args) {
		for (Method m : METHODS) {
			if (!m.getName().equals(name) || m.getParameterCount() != args.length || !fits(m.getParameterTypes(), args)) continue;
			m.setAccessible(true);
			try {
				Object result = m.invoke(game, args);
				settle();
				return result;
			} catch (java.lang.reflect.InvocationTargetException e) {
				if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
				throw new AssertionError(e.getCause());
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no method " + name + " for these arguments");
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			Object a = args[i];
			if (t.isPrimitive() ? a == null || !Array.get(Array.newInstance(t, 1), 0).getClass().isInstance(a) : a != null && !t.isInstance(a)) return false;
		}
		return true;
	}

	private static Field field(String name) throws NoSuchFieldException {
		Field f = MainActivity.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
