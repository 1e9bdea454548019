/*
 * Robolectric tests for the runner activity, the page shown once a module and tier are picked.
 * Each test opens the page through AppTest helpers. It then sets the static progress that main and
 * runner share (_panelsstarted, _correct, _totalpresses, _totalcorrectpresses) and calls resume,
 * so the page rebuilds its labels, background and buttons from that state. Other tests tap the
 * settings panel and check what its radio, clear and help buttons write to the behaviour, clearing
 * and score files.
 */
package uk.co.teltavel.WJECBiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The module page. */
public class RunnerTest extends AppTest {
	/**
	 * Taken from MenuTest so that both test classes read and write the same file names.
	 */
	static final String behaviour = MenuTest.behaviour, clearing = MenuTest.clearing;
	static final String higherScores = MenuTest.higherScores, foundationScores = MenuTest.foundationScores;

	/**
	 * Returns the text of the _info label at index line; the tests use 0 to 4 for the module,
	 * topic, tier, panel count and progress or accuracy.
	 */
	static String info(ActivityController<runner> page, int line) {
		return page.get()._info[line].getText();
	}

	@Test
	public void statusShowsTheModuleItsProgressAndAccuracy() throws Exception {
		// Runs once per orientation. Portrait backgrounds carry a v before .jpg, so "+port"
		// expects beginv.jpg where landscape expects begin.jpg.
		for (String orientation : new String[] { "+port", "+land" }) {
			String v = orientation.equals("+port") ? "v" : "";
			restart(orientation);
			ActivityController<runner> page = open("Cell structure", "foundation");
			runner r = page.get();
			assertEquals("Cell structure", info(page, 0));
			assertEquals("Cells and Living Processes", info(page, 1));
			assertEquals("foundation", info(page, 2));
			assertEquals("2 panels", info(page, 3));
			assertEquals("", info(page, 4));
			assertTrue(shows(r._p.getObject().getBackground(), "begin" + v + ".jpg"));
			assertTrue(r._gobutton.getVisible() && !r._completepanelbutton.getVisible());
			// With panel 1 of the two correct, resume makes the page report partial progress, show
			// the middle background and offer complete and restart instead of go.
			main._panelsstarted = true;
			main._correct[1] = true;
			resume(page);
			assertEquals("1 panels completed", info(page, 4));
			assertEquals("2 panels In module", info(page, 3));
			assertTrue(shows(r._p.getObject().getBackground(), "middle" + v + ".jpg"));
			assertTrue(r._completepanelbutton.getVisible() && r._restartfrombeginning.getVisible());
			assertFalse(r._gobutton.getVisible());
			// Both panels are now correct with 6 of 8 presses right: 6 / 8 = 75%, which is shown
			// and also written to the foundation scores for Cell structure.
			main._correct[2] = true;
			runner._totalpresses = 8;
			runner._totalcorrectpresses = 6;
			resume(page);
			assertEquals("All panels completed", info(page, 3));
			assertEquals("Accuracy 75%", info(page, 4));
			assertTrue(shows(r._p.getObject().getBackground(), "finish" + v + ".jpg"));
			assertTrue(r._gobutton.getVisible());
			assertEquals(75, readInt(foundationScores, MenuTest.cellStructure));
		}
	}

	/** Every panel done with these presses, then the page comes back. */
	static void finishedWith(ActivityController<runner> page, int presses, int correct) {
		// Cell structure has two panels, so marking 1 and 2 correct finishes the module; resume
		// then makes the page compute and store the accuracy.
		main._panelsstarted = true;
		main._correct[1] = main._correct[2] = true;
		runner._totalpresses = presses;
		runner._totalcorrectpresses = correct;
		resume(page);
	}

	@Test
	public void theAccuracyIsStoredOnlyWhenItBeatsTheBestForItsTier() throws Exception {
		startMenu();
		writeInt(higherScores, MenuTest.cellStructure, 90);
		ActivityController<runner> page = open("Cell structure", "higher");
		// 2 of 3 is 66.7%, shown as 66%, so the percentage is truncated, not rounded; 66 is below
		// the stored 90, which stays.
		finishedWith(page, 3, 2);
		assertEquals("Accuracy 66%", info(page, 4));
		assertEquals(90, readInt(higherScores, MenuTest.cellStructure));
		// 19 of 20 gives 95, which beats 90 and replaces it, while the foundation file for the
		// same module stays 0: each tier keeps its own best.
		finishedWith(page, 20, 19);
		assertEquals(95, readInt(higherScores, MenuTest.cellStructure));
		assertEquals(0, readInt(foundationScores, MenuTest.cellStructure));
		// Returns to the menu before opening another module. A select-tier run is expected in the
		// higher-tier scores, where 4 of 5 gives 80.
		tap(page.get()._choicebutton.getObject());
		back(page, menu);
		page = open("Food tests", "select");
		finishedWith(page, 5, 4);
		assertEquals(80, readInt(higherScores, 4 * 32));
	}

	@Test
	public void restartFromTheBeginningOpensPanelOneAfresh() throws Exception {
		startMenu();
		ActivityController<runner> page = open("Cell structure", "foundation");
		// A half-finished run with press counts set, so restart has progress and counters to
		// clear.
		main._panelsstarted = true;
		main._correct[1] = true;
		runner._totalpresses = 5;
		runner._totalcorrectpresses = 4;
		resume(page);
		tap(page.get()._restartfrombeginning.getObject());
		// Restart must clear panel results, the started flag and both counters, then open the quiz
		// activity on panel 1.
		ActivityController<pan> quiz = follow(page, pan.class);
		assertFalse(main._correct[1]);
		assertFalse(main._panelsstarted);
		assertEquals(0, runner._totalpresses + runner._totalcorrectpresses);
		assertEquals(1, runner._panelnumber);
		assertEquals(main._paneltitl[1], quiz.get()._paneltitlelabel.getText());
	}

	@Test
	public void completeOpensTheLowestPanelNotYetCorrect() throws Exception {
		startMenu();
		ActivityController<runner> page = open("Cell structure", "foundation");
		// Panel 1 is already correct, so complete skips it and opens panel 2, the lowest one not
		// yet correct.
		main._panelsstarted = true;
		main._correct[1] = true;
		resume(page);
		tap(page.get()._completepanelbutton.getObject());
		ActivityController<pan> quiz = follow(page, pan.class);
		assertEquals(2, runner._panelnumber);
		assertEquals(main._paneltitl[2], quiz.get()._paneltitlelabel.getText());
	}

	@Test
	public void choiceGoesBackToTheMenuUnlessSettingsAreOpen() throws Exception {
		startMenu();
		ActivityController<runner> page = open("Cell structure", "foundation");
		// While settings are showing, choice is ignored and the page stays. Once enoughsettings
		// hides them, the same tap finishes the activity.
		tap(page.get()._settingsbutton.getObject());
		tap(page.get()._choicebutton.getObject());
		assertFalse(page.get().isFinishing());
		tap(page.get()._enoughsettings.getObject());
		tap(page.get()._choicebutton.getObject());
		assertTrue(page.get().isFinishing());
	}

	static int checked(runner r) {
		// Adds the indices of the checked buttons. With one button checked the result is its
		// index, and 0 means none is checked.
		int checked = 0;
		for (int i = 1; i <= 4; i++)
			if (((RadioButton) r._radio[i].getObject()).isChecked())
				checked += i;
		return checked;
	}

	@Test
	public void settingsStoreTheClearingBehaviour() throws Exception {
		for (String orientation : new String[] { "+port", "+land" }) {
			restart(orientation);
			ActivityController<runner> page = open("Cell structure", "foundation");
			runner r = page.get();
			tap(r._settingsbutton.getObject());
			assertTrue(r._settings.getVisible());
			// Mode 4 is the one checked when settings first open.
			assertEquals(4, checked(r));
			// nextClearings()[mode - 1] is the clearing time that each of modes 1 to 3 is expected
			// to write.
			long[] next = MenuTest.nextClearings();
			for (int mode = 1; mode <= 3; mode++) {
				tap(r._radio[mode].getObject());
				assertEquals(mode, checked(r));
				assertEquals(mode, readInt(behaviour, 0));
				assertEquals(next[mode - 1], readLong(clearing));
			}
			// Mode 4 writes no clearing time: it sets main._behaviour and removes the clearing
			// file that mode 3 left.
			tap(r._radio[4].getObject());
			assertEquals(4, checked(r));
			assertEquals(4, main._behaviour);
			assertFalse(file(clearing).exists());
			// Closing settings only hides the panel; unlike choice, it does not finish the page.
			tap(r._enoughsettings.getObject());
			assertFalse(r._settings.getVisible());
			assertFalse(r.isFinishing());
		}
	}

	@Test
	public void clearBestScoresNowShowsWhileScoresExistAndLeadsBackToTheMenu() throws Exception {
		startMenu();
		ActivityController<runner> page = open("Cell structure", "foundation");
		runner r = page.get();
		// With both score files removed there is nothing to clear, so the button stays hidden
		// until a foundation score of 70 is written.
		assertTrue(file(higherScores).delete() && file(foundationScores).delete());
		tap(r._settingsbutton.getObject());
		assertFalse(r._clearbestscores.getVisible());
		tap(r._enoughsettings.getObject());
		writeInt(foundationScores, MenuTest.cellStructure, 70);
		tap(r._settingsbutton.getObject());
		assertTrue(r._clearbestscores.getVisible());
		// Clearing deletes the score file and hides the button. Closing settings afterwards
		// finishes the page, and the menu then reads the score as 0.
		tap(r._clearbestscores.getObject());
		assertFalse(file(foundationScores).exists());
		assertFalse(r._clearbestscores.getVisible());
		tap(r._enoughsettings.getObject());
		assertTrue(r.isFinishing());
		back(page, menu);
		assertEquals(0, readInt(foundationScores, MenuTest.cellStructure));
	}

	static String asset(String name) throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
			// ISO-8859-1 maps each byte to one char, so the whole asset is read without any
			// decoding error.
			return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
		}
	}

	@Test
	public void helpPagesShowTheirTextsAndClose() throws Exception {
		for (String orientation : new String[] { "+port", "+land" }) {
			restart(orientation);
			ActivityController<runner> page = open("Cell structure", "foundation");
			runner r = page.get();
			tap(r._settingsbutton.getObject());
			// Help entries are found by their text inside the settings panel; each one fills
			// _label1 with its own asset.
			tap(find(r._settings.getObject(), "Using Review For Success"));
			assertTrue(r._helppanel.getVisible());
			assertEquals(asset("lorem.txt"), r._label1.getText());
			// In portrait, the return button's text puts each letter on its own line.
			assertEquals(orientation.equals("+land") ? "back" : "b\na\nc\nk", r._returntopanelsbutton.getText());
			tap(r._returntopanelsbutton.getObject());
			assertFalse(r._helppanel.getVisible());
			tap(find(r._settings.getObject(), "Review On Your Own Tablet"));
			assertEquals(asset("lorem2.txt"), r._label1.getText());
		}
	}

	@Test
	public void theClearingTimeIsReported() throws Exception {
		startMenu();
		ActivityController<runner> page = open("Cell structure", "foundation");
		tap(page.get()._settingsbutton.getObject());
		tap(page.get()._radio[1].getObject());
		// Mode 1 expects its clearing time at MenuTest.midnight(1), written as weekday, day, month
		// name and year in US English.
		String day = new SimpleDateFormat("EEEE d MMMM yyyy", Locale.US).format(new Date(MenuTest.midnight(1)));
		assertEquals("Clearing at " + day, runner._getclearingtime());
		tap(page.get()._radio[4].getObject());
		assertEquals("not set!", runner._getclearingtime());
		// Three bytes in the clearing file make _getclearingtime fail: it answers "Error -
		// cleared", shows a message and deletes the file.
		Files.write(file(clearing).toPath(), new byte[3]);
		assertEquals("Error - cleared", runner._getclearingtime());
		assertEquals("Problem with clearing time file", latestMessage());
		assertFalse(file(clearing).exists());
	}
}
