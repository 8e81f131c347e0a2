package com.privotix.growhero;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import com.privotix.growhero.stubs.LocalNtpServer;

/**
 * The start command (README): launches MainActivity under Robolectric, the host here, as Android would.
 * -Dplay.steps="1 6 titleBackground_Imgv 5": a number lets the game run that many seconds and then
 * writes a picture of the window (shot-N.png in -Dplay.out, default target/play) and prints the state;
 * a name taps that view of MainActivity (name or name[i]).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartGame {
	private MainActivity game;
	private int shot;

	@Test
	public void play() throws Exception {
		String host = System.getProperty("growhero.ntp.host", "127.0.0.1");
		LocalNtpServer ntp = new LocalNtpServer(host, LocalNtpServer.NTP_PORT);
		ntp.start();
		System.setProperty("growhero.ntp.host", host);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		game = controller.get();
		File out = new File(System.getProperty("play.out", "target/play"));
		out.mkdirs();
		for (String step : System.getProperty("play.steps", "1 6 titleBackground_Imgv 5").trim().split("\\s+")) {
			if (step.matches("[0-9.]+")) {
				run((long) (Double.parseDouble(step) * 1000));
				picture(new File(out, "shot-" + (++shot) + ".png"));
			} else {
				tap((View) field(step));
				run(100);
			}
		}
		controller.pause().stop().destroy();
		ntp.stop();
	}

	private void run(long ms) throws InterruptedException {
		for (long t = 0; t < ms; t += 20) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	private void tap(View view) {
		long now = SystemClock.uptimeMillis();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	private Object field(String name) throws Exception {
		int index = name.indexOf('[');
		Field f = MainActivity.class.getDeclaredField(index < 0 ? name : name.substring(0, index));
		f.setAccessible(true);
		Object value = f.get(game);
		return index < 0 ? value : Array.get(value, Integer.parseInt(name.substring(index + 1, name.length() - 1)));
	}

	private void picture(File file) throws Exception {
		View decor = game.getWindow().getDecorView();
		decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream stream = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		StringBuilder state = new StringBuilder(file.getName() + ": scene=" + Arrays.toString((int[]) field("scene")));
		for (String name : new String[] {"soulMoney", "soulGem", "soulMp", "dunCurNo", "floorNo", "powerCurLv"}) {
			state.append(' ').append(name).append('=').append(field(name));
		}
		System.out.println(state);
	}
}
