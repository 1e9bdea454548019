/*
 * Shared base for the Robolectric tests: it starts the menu, follows each activity it starts to
 * the module page and on to the quiz, and finds and taps views by their shown text. Before each
 * test, and again on every restart, it clears the static state that the three activities and the
 * runtime keep, so each start behaves as a cold process while the app's files stay in place. The
 * file helpers read and write the app's score and settings files with the same random access file
 * class the app uses. Tests can therefore plant values before a restart and check them after.
 */
package uk.co.teltavel.WJECBiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Runs the app as a fresh process under Robolectric, with real text measuring. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
	protected ActivityController<main> menu;

	/** Each start is a new process: the activities' and the runtime's static state begins again. */
	@Before
	public void freshProcess() throws Exception {
		main.isFirst = runner.isFirst = pan.isFirst = true;
		main.mostCurrent = null;
		runner.mostCurrent = null;
		pan.mostCurrent = null;
		main.previousOne = runner.previousOne = pan.previousOne = null;
		// processGlobalsRun is private, so reflection is needed; setting it to false lets the next
		// start run the process globals again.
		Field globalsRun = main.class.getDeclaredField("processGlobalsRun");
		globalsRun.setAccessible(true);
		globalsRun.set(null, false);
		// Msgbox's shown field is static, so it would otherwise outlive the activity that set it.
		Field messageBox = anywheresoftware.b4a.Msgbox.class.getDeclaredField("shown");
		messageBox.setAccessible(true);
		messageBox.set(null, null);
	}

	protected static void idle(long millis) {
		// Moves the main looper's clock forward by millis and runs every task that falls due on
		// the way; this is the only way the app's timers and posted work advance in these tests.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Starts the menu as the launcher does and lets it build. */
	protected main startMenu() {
		// setup() takes the activity through create, start and resume until it is visible; the
		// short idle then runs the work the menu posts while building.
		menu = Robolectric.buildActivity(main.class).setup();
		idle(100);
		return menu.get();
	}

	/** A new process started in these qualifiers ("+land" or "+port"), files kept. */
	protected main restart(String qualifiers) throws Exception {
		// The qualifiers are set before the start, so the new activity is created in that
		// orientation.
		RuntimeEnvironment.setQualifiers(qualifiers);
		// The app's files directory is left untouched, so scores and settings written earlier
		// carry into the new start.
		freshProcess();
		return startMenu();
	}

	/** Opens the activity that from asked for, after checking it is the expected one. */
	protected static <T extends Activity> ActivityController<T> follow(ActivityController<?> from, Class<T> expected) {
		// Consumes the intent the activity started, so a later call sees only a later start.
		Intent next = shadowOf(from.get()).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		// The caller is paused and stopped, as when a new activity covers it, but not destroyed,
		// so back() can resume it later.
		from.pause().stop();
		// The activity is built from the same intent, so it sees that intent's extras.
		ActivityController<T> started = Robolectric.buildActivity(expected, next).setup();
		idle(100);
		return started;
	}

	/** Closes a finished activity and resumes the one under it. */
	protected static void back(ActivityController<?> finished, ActivityController<?> under) {
		finished.pause().stop().destroy();
		under.restart().resume();
		idle(100);
	}

	/** The menu's rows, top to bottom. */
	protected ViewGroup rows() throws Exception {
		// The list's view is a ScrollView whose child is customlistview's inner panel, where _add
		// attaches every row; its children are the rows in add order.
		return (ViewGroup) ((ViewGroup) menu.get()._rmenu._asview().getObject()).getChildAt(0);
	}

	protected ViewGroup row(String subtitle) throws Exception {
		ViewGroup rows = rows();
		// The first row with a shown text view that reads exactly subtitle is returned, so a
		// subtitle must be unique among the rows.
		for (int i = 0; i < rows.getChildCount(); i++)
			if (find(rows.getChildAt(i), subtitle) != null)
				return (ViewGroup) rows.getChildAt(i);
		throw new AssertionError("no row " + subtitle);
	}

	/** Taps a module's tier button on the menu and opens the module page. */
	protected ActivityController<runner> open(String module, String button) throws Exception {
		tap(find(row(module), button));
		return follow(menu, runner.class);
	}

	/** Pauses and resumes a page, as after a visit elsewhere. */
	protected static void resume(ActivityController<?> page) {
		page.pause().resume();
		idle(10);
	}

	/** Go on a module page: the quiz opens. */
	protected static ActivityController<pan> go(ActivityController<runner> page) {
		tap(page.get()._gobutton.getObject());
		return follow(page, pan.class);
	}

	/** The visible text view, at any depth under root, that shows exactly this text. */
	protected static TextView find(View root, String text) {
		// isShown is false when this view or any ancestor is hidden, so text in hidden views never
		// matches; the search is depth first and returns the first hit in child order.
		if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text))
			return (TextView) root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	protected static void tap(View view) {
		// Fails with a plain assertion when find returned nothing, before the click is attempted.
		assertNotNull(view);
		// performClick runs the click listener whether or not the view is visible, so a hidden
		// button can still be pressed; the short idle runs whatever the click posts.
		view.performClick();
		idle(10);
	}

	/** Whether the drawable shows this asset image. */
	protected static boolean shows(Drawable drawable, String asset) throws Exception {
		return drawable instanceof BitmapDrawable && shows(((BitmapDrawable) drawable).getBitmap(), asset);
	}

	protected static boolean shows(Bitmap bitmap, String asset) throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
			// Bitmap.sameAs compares size, configuration and every pixel against the freshly
			// decoded asset.
			return bitmap.sameAs(BitmapFactory.decodeStream(in));
		}
	}

	protected static String latestMessage() {
		// The message of the most recently created alert dialog.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	protected static File file(String name) {
		// Resolves against the app's files directory, which keeps its contents across restarts
		// within one test.
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	/** A score, settings or version file of the app, opened as the app opens it. */
	static RandomAccessFile opened(String name, boolean readOnly) throws Exception {
		RandomAccessFile raf = new RandomAccessFile();
		// Passes the same directory and name split the app uses, so the tests touch exactly the
		// files the app reads.
		raf.Initialize(file(name).getParent(), name, readOnly);
		return raf;
	}

	protected static int readInt(String name, long position) throws Exception {
		RandomAccessFile raf = opened(name, true);
		try {
			// Closed in finally, so a failed read doesn't leave the file open for the next start.
			return raf.ReadInt(position);
		} finally {
			raf.Close();
		}
	}

	protected static long readLong(String name) throws Exception {
		RandomAccessFile raf = opened(name, true);
		try {
			return raf.ReadLong(0);
		} finally {
			raf.Close();
		}
	}

	protected static void writeInt(String name, long position, int value) throws Exception {
		RandomAccessFile raf = opened(name, false);
		raf.WriteInt(value, position);
		raf.Close();
	}

	protected static void writeLong(String name, long value) throws Exception {
		RandomAccessFile raf = opened(name, false);
		raf.WriteLong(value, 0);
		raf.Close();
	}
}
