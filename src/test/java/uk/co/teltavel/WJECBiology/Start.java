/*
 * Launches whichever activity the manifest's launch intent names, with the qualifiers set first so
 * its resources resolve for that orientation. After the looper runs, the activity is cast to main
 * to reach its menu, so the launcher must be main. texts walks each row for its visible text, and
 * the decor view is drawn into a bitmap.
 */
package uk.co.teltavel.WJECBiology;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of a start (Robolectric stands in for a device): launches the app's launcher
 * activity as the launcher does, runs its looper until the menu is built, prints the menu rows and
 * saves a screenshot to target/menu.png. Run it with the README's start command; -Dqualifiers=+land
 * starts it in landscape.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		// Must come before buildActivity; an empty property keeps Robolectric's default
		// qualifiers.
		RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", ""));
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// setup() runs create, start, post-create and resume, then makes the window visible.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Advances the paused main looper by one second, so posted and delayed tasks, such as
		// those sent through BA.handler, run before the rows are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Takes the menu view's first child as the panel that holds one view per row.
		ViewGroup rows = (ViewGroup) ((ViewGroup) ((main) activity)._rmenu._asview().getObject()).getChildAt(0);
		for (int i = 0; i < rows.getChildCount(); i++)
			System.out.println("row " + i + ": " + texts(rows.getChildAt(i)));
		View screen = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The path is relative to the working directory; FileOutputStream throws if target does
		// not exist there.
		try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/menu.png");
	}

	private static String texts(View view) {
		// Only a TextView's own visibility is checked: a hidden ViewGroup is still walked, and a
		// Button, being a TextView, also gives its text.
		if (view instanceof TextView)
			return view.getVisibility() == View.VISIBLE ? "[" + ((TextView) view).getText() + "] " : "";
		String all = "";
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				all += texts(((ViewGroup) view).getChildAt(i));
		return all;
	}
}
