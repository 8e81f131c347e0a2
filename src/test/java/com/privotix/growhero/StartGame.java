package com.privotix.growhero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches MainActivity under Robolectric, the host here, as Android would.
 * -Dplay.steps="1 6 titleBackground_Imgv 5": a number lets the game run that many seconds and then
 * writes a picture of the window (shot-N.png in -Dplay.out, default target/play) and prints the state;
 * a name taps that view of MainActivity (name or name[i]).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame extends GameTest {
	@Test
	public void play() throws Exception {
		launch();
		File out = new File(System.getProperty("play.out", "target/play"));
		out.mkdirs();
		int shot = 0;
		for (String step : System.getProperty("play.steps", "1 6 titleBackground_Imgv 5").trim().split("\\s+")) {
			if (step.matches("[0-9.]+")) {
				run((long) (Double.parseDouble(step) * 1000));
				picture(new File(out, "shot-" + (++shot) + ".png"));
			} else {
				tap(step);
				run(100);
			}
		}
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
		StringBuilder state = new StringBuilder(file.getName() + ": scene=" + Arrays.toString((int[]) get("scene")));
		for (String name : new String[] {"soulMoney", "soulGem", "soulMp", "dunCurNo", "floorNo", "powerCurLv"}) {
			state.append(' ').append(name).append('=').append(get(name));
		}
		System.out.println(state);
	}
}
