/*
 * Drives the menu end to end: its rows, colours and buttons, the star images for best scores, the
 * module page each tier button opens, and the list's scroll position after coming back. It also
 * covers the start-up handling of the settings, clearing, version and score files. Each test
 * plants files with the AppTest helpers, then restarts, so the app reads them as a new process
 * would. The constants name the files the app keeps and the byte where the Cell structure score
 * lies in each score file.
 */
package uk.co.teltavel.WJECBiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import java.nio.file.Files;
import java.util.Calendar;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The menu and the list's scroll position. */
public class MenuTest extends AppTest {
	/**
	 * behaviour holds one int at byte 0; clearing holds one long, the next time the scores are
	 * cleared.
	 */
	static final String behaviour = "301behaviour.dat", clearing = "301clearing.dat";
	/**
	 * The higher and foundation tiers keep separate score files, each with one four-byte int per
	 * menu value, at byte 4 × value.
	 */
	static final String higherScores = "301progress.dat", foundationScores = "301progress2.dat";
	/** Cell structure is group 1, item 1: menu value 31, its score at byte 124. */
	static final int cellStructure = 4 * 31;

	static int colour(View view) {
		// Throws ClassCastException when a row's background is anything other than a plain colour.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void startBuildsTheMenuAndItsFiles() throws Exception {
		startMenu();
		// Fourteen rows in all, with the title row first.
		assertEquals(14, rows().getChildCount());
		TextView title = find(rows().getChildAt(0), "Sample Apps: WJEC GCSE Biology Review");
		assertEquals(0xFFFF0000, colour(rows().getChildAt(0)));
		// The title's measured text width must fit within the width its layout params give.
		assertTrue(title.getPaint().measureText(title.getText().toString()) <= title.getLayoutParams().width);
		assertEquals(main._iosat2hard, colour(row("Cells and Living Processes")));
		assertEquals(main._iosat3hard, colour(row("Body Systems")));
		assertEquals(main._iosat4hard, colour(row("Ecology and Inheritance")));
		assertEquals(main._iosat3soft, colour(row("Circulation")));
		// button codes: 1 both tiers, 2 select, 3 higher only, 4 foundation only
		String[][] buttons = { { "Cell structure", "foundation", "higher" }, { "Food tests", "select" },
				{ "Enzymes", "higher" }, { "Digestion", "foundation" } };
		// Each module row must show exactly the buttons its code calls for and no others, checked
		// for all three button texts.
		for (String[] module : buttons)
			for (String button : new String[] { "foundation", "higher", "select" })
				assertEquals(module[0] + " " + button, java.util.Arrays.asList(module).contains(button),
						find(row(module[0]), button) != null);
		// A first start writes version 6 and the default behaviour 4, and leaves the scores at 0.
		assertEquals(6, readInt("version.dat", 0));
		assertEquals(4, readInt(behaviour, 0));
		assertEquals(0, readInt(higherScores, cellStructure));
		// 4 × (3 × 30 + 2) + 4 = 372 bytes, one four-byte score for each value from 0 up to 92.
		assertEquals(4 * (3 * 30 + 2) + 4, file(foundationScores).length());
		// each build closes both score files again
		assertThrows(java.io.IOException.class, () -> main._raf2.ReadInt(0));
	}

	@Test
	public void bestScoresShowStarsOverTheirTierInLandscape() throws Exception {
		startMenu();
		// The scores are written while the first menu is running, so only the restart reads them.
		writeInt(higherScores, cellStructure, 100);
		writeInt(foundationScores, cellStructure, 80);
		restart("+land");
		int width = menu.get().layout.getWidth();
		TextView higher = find(row("Cell structure"), "100%"), foundation = find(row("Cell structure"), "80%");
		// In landscape each percentage sits at a fixed fraction of the layout width, 0.93 for
		// higher and 0.73 for foundation; with a width of 1000 they sit at 930 and 730.
		assertEquals((int) (0.93 * width), higher.getLeft());
		assertEquals((int) (0.73 * width), foundation.getLeft());
		// Each star is found by sharing its percentage's left edge: 100 gets gold and 80 gets
		// bronze.
		assertTrue(shows(star(row("Cell structure"), higher.getLeft()).getDrawable(), "gold.jpg"));
		assertTrue(shows(star(row("Cell structure"), foundation.getLeft()).getDrawable(), "bronze.jpg"));
		restart("+port");
		// Portrait shows no percentages.
		assertNull(find(row("Cell structure"), "100%"));
	}

	static ImageView star(ViewGroup row, int left) {
		// Returns the first image view whose left edge matches.
		for (int i = 0; i < row.getChildCount(); i++)
			if (row.getChildAt(i) instanceof ImageView && row.getChildAt(i).getLeft() == left)
				return (ImageView) row.getChildAt(i);
		throw new AssertionError("no star at " + left);
	}

	@Test
	public void starBandsFollowTheScore() throws Exception {
		startMenu();
		// Each pair sits on a band edge: 100 is gold, 90 to 99 silver, 76 to 89 bronze, 26 to 75
		// black, and 25 red.
		Object[][] bands = { { 100, "gold.jpg" }, { 99, "silver.jpg" }, { 90, "silver.jpg" }, { 89, "bronze.jpg" },
				{ 76, "bronze.jpg" }, { 75, "black.jpg" }, { 26, "black.jpg" }, { 25, "red.jpg" } };
		for (Object[] band : bands)
			assertTrue(band[0] + "%", shows(main._starfilebitmap((Integer) band[0]).getObject(), (String) band[1]));
	}

	@Test
	public void eachTierButtonOpensItsModulesPanels() throws Exception {
		startMenu();
		// Each entry holds the module, the button, the expected status, the menu value and the
		// group number for every panel; higher gives group 2, and foundation and select give group
		// 1.
		Object[][] choices = { { "Cell structure", "higher", "Higher", 31, 2 }, { "Digestion", "foundation", "Foundation", 34, 1 },
				{ "Food tests", "select", "", 32, 1 } };
		for (Object[] choice : choices) {
			ActivityController<runner> page = open((String) choice[0], (String) choice[1]);
			assertEquals(choice[2], main._status);
			assertEquals(choice[0], main._modulename);
			// The score position is 4 × the menu value: 124 for Cell structure, 136 for Digestion
			// and 128 for Food tests.
			assertEquals(4 * (Integer) choice[3], main._positionforrandomaccessfile);
			assertEquals(2, main._totalpanels);
			for (int panel = 1; panel <= 2; panel++)
				assertEquals(choice[4], main._groupnumber[panel]);
			// The help file name is the menu value with every 3 turned into 1: 31 gives X11.tdb,
			// 34 gives X14.tdb and 32 gives X12.tdb.
			assertEquals("X" + choice[3].toString().replace("3", "1") + ".tdb", main._helptextfilename[1]);
			// The choice button is tapped before back() returns to the menu for the next module.
			tap(page.get()._choicebutton.getObject());
			back(page, menu);
		}
		// The last module opened is Food tests, whose first panel is type 1.
		assertEquals(1, main._paneltyp[1]);
	}

	@Test
	public void theMenuComesBackAtTheSameScrollPosition() throws Exception {
		RuntimeEnvironment.setQualifiers("+land");
		startMenu();
		ScrollView list = (ScrollView) menu.get()._rmenu._asview().getObject();
		// Scrolls the landscape list 40 pixels down before leaving it.
		list.scrollTo(0, 40);
		ActivityController<runner> page = open("Homeostasis", "higher");
		// Homeostasis has menu value 2 × 30 + 4 = 64, so its score lies at byte 256.
		assertEquals(4 * (2 * 30 + 4), main._positionforrandomaccessfile);
		assertEquals("Homeostasis", main._modulename);
		tap(page.get()._choicebutton.getObject());
		back(page, menu);
		ScrollView rebuilt = (ScrollView) menu.get()._rmenu._asview().getObject();
		// Coming back builds a new scroll view, so the app itself must restore the 40; the old
		// view cannot carry it.
		assertNotSame(list, rebuilt);
		assertEquals(40, rebuilt.getScrollY());
	}

	static long midnight(int daysAhead) {
		Calendar day = Calendar.getInstance();
		day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		day.set(Calendar.MILLISECOND, 0);
		// 86400000 ms is one day, and the L suffix makes the product a long.
		return day.getTimeInMillis() + daysAhead * 86400000L;
	}

	/** The next clearing times from now: daily, weekly (Saturday midnight), monthly. */
	static long[] nextClearings() {
		// Calendar counts Sunday as 1 and Saturday as 7, so from Wednesday (4) this gives 3 days,
		// which lands on 00:00 Saturday; on Saturday itself it gives 0, and a full week is used
		// instead.
		int toSaturday = 7 - Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		Calendar month = Calendar.getInstance();
		month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
		month.set(Calendar.MILLISECOND, 0);
		// Takes the first day of this month at 00:00 and moves it one month on.
		month.add(Calendar.MONTH, 1);
		return new long[] { midnight(1), midnight(toSaturday == 0 ? 7 : toSaturday), month.getTimeInMillis() };
	}

	@Test
	public void clearingOnResumeFollowsTheBehaviour() throws Exception {
		startMenu();
		long[] next = nextClearings();
		for (int mode = 1; mode <= 3; mode++) {
			// Modes 1, 2 and 3 are daily, weekly and monthly; a stored clearing time of 1 ms is
			// long past, so each restart clears the score and stores the next time.
			writeInt(behaviour, 0, mode);
			writeLong(clearing, 1);
			writeInt(higherScores, cellStructure, 90);
			restart("");
			assertEquals(0, readInt(higherScores, cellStructure));
			assertEquals(next[mode - 1], readLong(clearing));
		}
		// a clearing time still to come, and behaviour 4, keep the scores
		writeInt(higherScores, cellStructure, 90);
		// The clearing file now holds the next monthly time, which is still ahead.
		restart("");
		assertEquals(90, readInt(higherScores, cellStructure));
		writeInt(behaviour, 0, 4);
		writeLong(clearing, 1);
		restart("");
		assertEquals(90, readInt(higherScores, cellStructure));
	}

	@Test
	public void anotherStoredVersionClearsSettingsAndScores() throws Exception {
		startMenu();
		writeInt("version.dat", 0, 5);
		writeInt(behaviour, 0, 2);
		// A clearing time far in the future shows that the version change clears the scores on its
		// own, not through the clearing check.
		writeLong(clearing, Long.MAX_VALUE);
		writeInt(higherScores, cellStructure, 90);
		restart("");
		assertEquals(6, readInt("version.dat", 0));
		// Settings return to their defaults and the clearing file is removed.
		assertEquals(4, readInt(behaviour, 0));
		assertFalse(file(clearing).exists());
		assertEquals(0, readInt(higherScores, cellStructure));
	}

	@Test
	public void aBrokenSettingsFileIsReset() throws Exception {
		startMenu();
		// Two bytes are too short for the four-byte int the app reads.
		Files.write(file(behaviour).toPath(), new byte[2]);
		restart("");
		assertEquals("Problem with settings file - resetting.", latestMessage());
		// The in-memory setting falls back to 4 while the broken file is only deleted; the
		// following start writes a fresh file.
		assertEquals(4, main._behaviour);
		assertFalse(file(behaviour).exists());
		restart("");
		assertEquals(4, readInt(behaviour, 0));
	}

	@Test
	public void aBrokenClearingFileIsResetAndTheScoresCleared() throws Exception {
		startMenu();
		writeInt(behaviour, 0, 1);
		// Three bytes cannot hold the eight-byte clearing time.
		Files.write(file(clearing).toPath(), new byte[3]);
		// The planted score must still end at 0 once the broken clearing file has been reset.
		writeInt(higherScores, cellStructure, 90);
		restart("");
		assertEquals("Problem with clearing best score file", latestMessage());
		assertFalse(file(clearing).exists());
		assertEquals(0, readInt(higherScores, cellStructure));
	}

	@Test
	public void aBrokenScoreFileIsReset() throws Exception {
		startMenu();
		writeInt(higherScores, cellStructure, 90);
		// Removing just one score file is enough for both to be cleared.
		assertTrue(file(foundationScores).delete());
		restart("");
		assertEquals("Problem with progress file - file has been cleared.", latestMessage());
		assertEquals(0, readInt(higherScores, cellStructure));
		assertEquals(0, readInt(foundationScores, cellStructure));
	}
}
