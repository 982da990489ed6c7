/*
 * Loops from the launcher intent. For each intent it builds and sets up the named activity, and
 * when asked it plays gestures on the TransparentActivity. It then idles the main looper until
 * that activity starts another one or the wait runs out. The next started intent feeds the loop,
 * so the chain ends at the first screen that starts nothing, and that screen is drawn to a PNG.
 */
package com.cs.learnhindi.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, the host here, as a phone's home screen would: not a test, and
 * left out of the test run. Run it with: mvn test -Dtest=AppLauncher. It starts the manifest's
 * launcher activity, lets each screen's time pass, follows the activity that it starts, prints each
 * screen's class name and saves the screen then showing as target/screen.png. With
 * -Dtutorial=done it also does the tutorial's gestures, on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		// The host's part: it knows the app's media, as a phone does.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// Null when the manifest declares no launcher activity for this package, in which case the
		// loop never runs.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.cs.learnhindi.ui");
		while (intent != null) {
			// The class is loaded by name and must be an Activity subclass, or asSubclass throws.
			Activity activity = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			System.out.println(activity.getClass().getSimpleName());
			// A leftward fling, a downward fling, then a tap.
			if (activity instanceof TransparentActivity && "done".equals(System.getProperty("tutorial"))) {
				Gestures.fling(activity, 300, 200, 100, 200);
				Gestures.fling(activity, 200, 100, 200, 300);
				Gestures.tap(activity);
			}
			// Polls 40 times at 100 ms, idling the main looper so that queued work runs. peek
			// leaves the intent in place for the get below.
			for (int waited = 0; waited < 4000 && shadowOf(activity).peekNextStartedActivity() == null; waited += 100) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
			}
			intent = shadowOf(activity).getNextStartedActivity();
			if (intent == null)
				save(activity.getWindow().getDecorView());
		}
	}

	private static void save(View screen) throws Exception {
		// The bitmap takes the decor view's laid-out size, which follows from the Config
		// qualifiers above.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/screen.png");
	}
}
