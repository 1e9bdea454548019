/*
 * Exercises the quiz activity through the module page: the layout of each panel type in both
 * orientations, and what right and wrong answers do to the colour, counts and message. It also
 * covers repeat and next, help, the magnifier, and the accuracy reported back. Each test starts a
 * fresh process in an orientation and follows main to runner to pan, keeping the runner and quiz
 * controllers so back() can return from one to the other. Most checks read the activities' static
 * fields, such as the next question, the questions asked and the press totals. Time passes only
 * through idle, so the one-second and one-and-a-half-second waits let the quiz's timers move it
 * on.
 */
package uk.co.teltavel.WJECBiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The quiz. */
public class PanTest extends AppTest {
	/**
	 * The background colours the quiz layout shows after a right answer, after a wrong one, and
	 * otherwise.
	 */
	static final int green = 0xFF0CFFC0, orange = 0xFFFFC080, white = 0xFFFFFFFF;

	ActivityController<runner> page;
	ActivityController<pan> quiz;

	void startQuiz(String orientation, String module, String button) throws Exception {
		// Each call starts a new process, so counts and panel numbers begin again even within one
		// test.
		restart(orientation);
		page = open(module, button);
		quiz = go(page);
	}

	void pressRight() {
		// _nextquestiontoask counts from 1 while the button array counts from 0, so question 2 is
		// index 1.
		tap(quiz.get()._ab[pan._nextquestiontoask - 1].getObject());
	}

	/** Presses a shown letter button other than the right one. */
	void pressWrong() {
		// Hidden buttons are skipped, so an answered question's button is never chosen; if no
		// other button shows, nothing is pressed.
		for (int i = 0; i < 4; i++)
			if (i != pan._nextquestiontoask - 1 && quiz.get()._ab[i].getVisible()) {
				tap(quiz.get()._ab[i].getObject());
				return;
			}
	}

	/** Answers every question of the panel right, each stem showing in its button's place, and waits for the next panel. */
	void answerPanel() {
		pan p = quiz.get();
		// The question count is read once, because answering the last question loads the next
		// panel and changes it.
		for (int asked = 1, questions = pan._questionsonpanel; asked <= questions; asked++) {
			int right = pan._nextquestiontoask - 1;
			pressRight();
			assertFalse(p._ab[right].getVisible());
			assertEquals(pan._stem[right + 1], p._tags[right].getText());
			// The stem must take the pressed button's exact place, compared by bounds in the
			// parent's coordinates.
			assertEquals(bounds(p._ab[right]), bounds(p._tags[right]));
			// One second brings the next question; after the last question, one and a half seconds
			// bring the next panel.
			idle(asked < questions ? 1000 : 1500);
		}
	}

	int background() {
		return ((ColorDrawable) quiz.get().layout.getBackground()).getColor();
	}

	static Rect bounds(ViewWrapper<?> view) {
		return new Rect(view.getLeft(), view.getTop(), view.getLeft() + view.getWidth(), view.getTop() + view.getHeight());
	}

	/** The shown views lie inside the panel and none covers another. */
	void assertApart(List<ViewWrapper<?>> views) {
		// The rectangle starts at 0,0 because each view's bounds are taken in its parent's
		// coordinates.
		Rect panel = new Rect(0, 0, quiz.get()._p.getWidth(), quiz.get()._p.getHeight());
		for (int i = 0; i < views.size(); i++) {
			assertTrue("inside " + i, panel.contains(bounds(views.get(i))));
			for (int j = i + 1; j < views.size(); j++)
				assertFalse(i + " over " + j, Rect.intersects(bounds(views.get(i)), bounds(views.get(j))));
		}
	}

	/**
	 * The types whose answers are pictures, the types whose answers label the big picture, and the
	 * types with no big picture.
	 */
	static final Set<Integer> pictureAnswers = Set.of(1, 9, 15), labelled = Set.of(3, 11), noBigPicture = Set.of(0, 1, 9, 15);

	/**
	 * The shown panel: title, question, text answers, answer pictures or a labelled picture by its
	 * type, letter buttons, and the magnifier where its type has one; all inside the panel and apart.
	 */
	void assertLaidOut(boolean landscape) throws Exception {
		pan p = quiz.get();
		int panel = runner._panelnumber, type = main._paneltyp[panel];
		assertEquals(main._paneltitl[panel], p._paneltitlelabel.getText());
		assertEquals(pan._question[pan._nextquestiontoask], p._questionbox.getText());
		// The magnifier panel shows only for types 12 and 14 in landscape, and for 2, 8, 10 and 13
		// in portrait.
		assertEquals((landscape ? Set.of(12, 14) : Set.of(2, 8, 10, 13)).contains(type), p._controlpanel2.getVisible());
		List<ViewWrapper<?>> shown = new ArrayList<>(List.of(p._questionbox));
		// Every type outside 0, 1, 9 and 15 shows the panel's picture, checked against the asset
		// named for that panel.
		assertEquals(!noBigPicture.contains(type), p._bigimage.getVisible());
		if (p._bigimage.getVisible()) {
			assertTrue(shows(p._bigimage.getObject().getDrawable(), main._picture[panel]));
			shown.add(p._bigimage);
		}
		for (int i = 0; i < 4; i++) {
			assertEquals(String.valueOf((char) ('A' + i)), p._ab[i].getText());
			assertEquals(pictureAnswers.contains(type), p._lp[i].getVisible());
			// Text answers show only when the answers are neither pictures nor labels.
			assertEquals(!pictureAnswers.contains(type) && !labelled.contains(type), p._answers[i].getVisible());
			if (p._lp[i].getVisible()) {
				assertTrue(shows(p._lp[i].getObject().getDrawable(), pan._answer[i + 1]));
				shown.add(p._lp[i]);
			}
			if (p._answers[i].getVisible()) {
				assertEquals(pan._answer[i + 1], p._answers[i].getText());
				shown.add(p._answers[i]);
			}
			// labels stand beside the picture, within its height
			if (labelled.contains(type)) {
				assertEquals(p._bigimage.getLeft(), bounds(p._ab[i]).right);
				assertTrue(p._ab[i].getTop() >= p._bigimage.getTop() && bounds(p._ab[i]).bottom <= bounds(p._bigimage).bottom);
			}
			// a letter button sits on its own picture in the grid (1), and stands apart elsewhere
			if (type == 1)
				assertTrue(bounds(p._lp[i]).contains(bounds(p._ab[i])));
			else
				shown.add(p._ab[i]);
		}
		// The question, the shown pictures, the text answers and, except in type 1, the letter
		// buttons must all lie inside the panel and apart.
		assertApart(shown);
	}

	@Test
	public void panelsAreLaidOutByTheirType() throws Exception {
		String[][] tiers = { { "Cell structure", "foundation" }, { "Food tests", "select" }, { "Circulation", "foundation" },
				{ "Circulation", "higher" }, { "Nervous system", "foundation" }, { "Nervous system", "higher" },
				{ "Ecosystems", "foundation" }, { "Enzymes", "higher" } };
		for (boolean landscape : new boolean[] { false, true }) {
			Set<Integer> types = new TreeSet<>();
			for (String[] tier : tiers) {
				startQuiz(landscape ? "+land" : "+port", tier[0], tier[1]);
				// Answering every panel right finishes the activity, which ends the loop.
				while (!quiz.get().isFinishing()) {
					assertLaidOut(landscape);
					types.add(main._paneltyp[runner._panelnumber]);
					answerPanel();
				}
			}
			// Between them, the eight tiers must show every type listed here, in each orientation.
			assertEquals(Set.of(0, 1, 2, 3, 8, 9, 10, 11, 12, 13, 14, 15), types);
		}
	}

	@Test
	public void aRightAnswerHidesItFlashesGreenThenAsksTheNext() throws Exception {
		startQuiz("+port", "Cell structure", "foundation");
		// first and questions are read before any press, since both change as the quiz moves on.
		int first = pan._nextquestiontoask, questions = pan._questionsonpanel;
		pressRight();
		assertFalse(quiz.get()._ab[first - 1].getVisible());
		assertEquals(green, background());
		// A press during the flash is not counted, so both totals stay at one.
		pressRight();
		assertEquals(1, runner._totalpresses);
		assertEquals(1, runner._totalcorrectpresses);
		idle(1000);
		assertEquals(white, background());
		assertEquals(pan._question[pan._nextquestiontoask], quiz.get()._questionbox.getText());
		// One second later the background is white again and the second question is asked.
		assertEquals(2, pan._questionasked);
		for (int asked = 2; asked <= questions; asked++) {
			pressRight();
			if (asked < questions)
				idle(1000);
		}
		assertEquals("Panel correct - well done", quiz.get()._information.getText());
		// After the last right answer, one and a half seconds mark panel 1 correct and load panel
		// 2.
		idle(1500);
		assertTrue(main._correct[1]);
		assertEquals(2, runner._panelnumber);
		assertEquals(main._paneltitl[2], quiz.get()._paneltitlelabel.getText());
	}

	@Test
	public void aWrongAnswerTurnsOrangeAndStepsThroughTheRestUnscored() throws Exception {
		startQuiz("+land", "Cell structure", "foundation");
		int questions = pan._questionsonpanel;
		// A wrong first press turns the background orange and shows repeat and next at once.
		pressWrong();
		assertEquals(orange, background());
		assertTrue(quiz.get()._restartpanelbutton.getVisible() && quiz.get()._nextpanelbutton.getVisible());
		idle(1000);
		assertEquals(2, pan._questionasked);
		int current = pan._nextquestiontoask;
		// The next right answer hides its button but adds only to the presses.
		pressRight();
		assertFalse(quiz.get()._ab[current - 1].getVisible());
		assertEquals(2, runner._totalpresses);
		assertEquals(0, runner._totalcorrectpresses);
		// each later press, right or wrong, brings the next question a second later, unscored
		for (int asked = 2; asked < questions; asked++) {
			idle(1000);
			pressWrong();
		}
		idle(1000);
		// Each question took exactly one press, none of them scored, and the panel stays at 1
		// until repeat or next is pressed.
		assertEquals(questions, pan._questionasked);
		assertEquals(questions, runner._totalpresses);
		assertEquals(0, runner._totalcorrectpresses);
		assertEquals("0 correct out of " + questions + ". 'Repeat' or 'next'.", quiz.get()._information.getText());
		assertEquals(1, runner._panelnumber);
	}

	@Test
	public void anAnswerLabelOrPictureCountsAsItsButton() throws Exception {
		startQuiz("+land", "Cell structure", "foundation");
		// Tapping the right question's text answer scores it as its button would.
		tap(quiz.get()._answers[pan._nextquestiontoask - 1].getObject());
		assertEquals(1, runner._totalcorrectpresses);
		// Food tests opens on a picture-answer panel; the new process counts from zero, so the
		// total is one again.
		startQuiz("+land", "Food tests", "select");
		tap(quiz.get()._lp[pan._nextquestiontoask - 1].getObject());
		assertEquals(1, runner._totalcorrectpresses);
	}

	@Test
	public void repeatRestartsThePanelAndNextMovesOnWrappingAround() throws Exception {
		startQuiz("+port", "Cell structure", "foundation");
		pressWrong();
		// Repeat restarts panel 1 from its first question, with a white background and both
		// buttons hidden again.
		tap(quiz.get()._restartpanelbutton.getObject());
		assertEquals(1, runner._panelnumber);
		assertEquals(1, pan._questionasked);
		assertEquals(white, background());
		assertFalse(quiz.get()._restartpanelbutton.getVisible() || quiz.get()._nextpanelbutton.getVisible());
		pressWrong();
		// Next leaves the failed panel for panel 2.
		tap(quiz.get()._nextpanelbutton.getObject());
		assertEquals(2, runner._panelnumber);
		answerPanel();
		// Panel 2 is the last and panel 1 is not yet right, so answering panel 2 wraps back to
		// panel 1 instead of finishing the quiz.
		assertEquals(1, runner._panelnumber);
		assertFalse(quiz.get().isFinishing());
	}

	@Test
	public void backReturnsToTheModulePageWithTheProgress() throws Exception {
		startQuiz("+port", "Cell structure", "foundation");
		answerPanel();
		// The menu button finishes the quiz; the resumed module page then reports the one
		// completed panel.
		tap(quiz.get()._menubutton.getObject());
		assertTrue(quiz.get().isFinishing());
		back(quiz, page);
		assertEquals("1 panels completed", page.get()._info[4].getText());
	}

	/** The help entries of a .tdb file for one group, joined as the help shows them. */
	static String help(String tdb, int group) throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open(tdb)));
		// Skips two header lines, reads the entry count, then skips one more line; each entry is
		// then a group line followed by a text line.
		in.readLine();
		in.readLine();
		int count = Integer.parseInt(in.readLine());
		in.readLine();
		String text = "";
		for (int i = 0; i < count; i++) {
			int entryGroup = Integer.parseInt(in.readLine());
			String entry = in.readLine();
			// An entry starting with a backslash continues the previous line after a space, and
			// any other entry starts a new line; for matching entries "Cells" and "\have walls"
			// the text is "\nCells have walls".
			if (entryGroup == group)
				text += entry.startsWith("\\") ? " " + entry.substring(1) : "\n" + entry;
		}
		return text;
	}

	@Test
	public void helpShowsThePanelGroupsEntries() throws Exception {
		startQuiz("+land", "Cell structure", "foundation");
		pan p = quiz.get();
		tap(p._helpbutton.getObject());
		assertTrue(p._helppanel.getVisible());
		// The help label must match the joined group 1 entries of X11.tdb, the file for menu value
		// 31.
		assertEquals(help("X11.tdb", 1), p._label1.getText());
		assertTrue(p._label1.getText().contains("sap. Root hair cells"));
		tap(p._returntopanelsbutton.getObject());
		assertFalse(p._helppanel.getVisible());
		// leaving help while "repeat" shows restarts the panel
		pressWrong();
		tap(p._helpbutton.getObject());
		tap(p._returntopanelsbutton.getObject());
		assertEquals(white, background());
		assertEquals(1, pan._questionasked);
		// Inheritance's higher tier has no help entries for the group of its first panel.
		startQuiz("+land", "Inheritance", "higher");
		tap(quiz.get()._helpbutton.getObject());
		assertEquals("Sorry. There is no information for this panel.", quiz.get()._label1.getText());
	}

	static void touch(View view, int action) {
		// Down time and event time are 0, and the point 1,1 lies inside the view.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
	}

	/** Held down, the magnifier shows the panel's picture enlarged alone; released, the panel again. */
	void holdTheMagnifier() throws Exception {
		pan p = quiz.get();
		// While the magnifier is held, only the enlarged picture shows.
		touch(p._magnify.getObject(), MotionEvent.ACTION_DOWN);
		assertTrue(p._magnifiedpicture.getVisible());
		assertFalse(p._p.getVisible() || p._controlpanel.getVisible() || p._bigimage.getVisible());
		assertTrue(shows(p._magnifiedpicture.getObject().getDrawable(), main._picture[runner._panelnumber]));
		touch(p._magnify.getObject(), MotionEvent.ACTION_UP);
		assertFalse(p._magnifiedpicture.getVisible());
		assertTrue(p._p.getVisible() && p._controlpanel.getVisible() && p._bigimage.getVisible());
	}

	@Test
	public void theMagnifierFlashesAndShowsThePictureEnlargedWhileHeld() throws Exception {
		// landscape, type 12: beside the picture
		startQuiz("+land", "Ecosystems", "foundation");
		// The first panel is answered so that the next panel, the type 12 one, is shown.
		answerPanel();
		pan p = quiz.get();
		Rect picture = bounds(p._bigimage);
		// Moves the picture's rectangle into the same coordinates as the magnifier panel, so the
		// two edges can be compared.
		picture.offset(p._p.getLeft(), p._p.getTop());
		assertTrue(p._controlpanel2.getVisible() && bounds(p._controlpanel2).right <= picture.left);
		holdTheMagnifier();
		startQuiz("+port", "Food tests", "select");
		answerPanel();
		p = quiz.get();
		assertTrue(p._controlpanel2.getVisible() && p._magnify.getVisible());
		assertTrue(shows(p._controlpanel2.getObject().getBackground(), "magnify1.jpg"));
		// The background stays magnify1 for 1600 ms, switches to magnify2 by 2000 ms, and is back
		// to magnify1 by 2400 ms.
		idle(4 * 400);
		assertTrue(shows(p._controlpanel2.getObject().getBackground(), "magnify1.jpg"));
		idle(400);
		assertTrue(shows(p._controlpanel2.getObject().getBackground(), "magnify2.jpg"));
		idle(400);
		assertTrue(shows(p._controlpanel2.getObject().getBackground(), "magnify1.jpg"));
		holdTheMagnifier();
	}

	@Test
	public void finishingEveryPanelClosesTheQuizAndShowsTheAccuracy() throws Exception {
		startQuiz("+port", "Cell structure", "foundation");
		// The one wrong press stays in the totals after repeat.
		pressWrong();
		tap(quiz.get()._restartpanelbutton.getObject());
		int questions = pan._questionsonpanel;
		answerPanel();
		questions += pan._questionsonpanel;
		answerPanel();
		assertTrue(quiz.get().isFinishing());
		back(quiz, page);
		assertEquals("All panels completed", page.get()._info[3].getText());
		// Accuracy is correct presses × 100 / all presses, in integer division; with 5 questions,
		// 500 / 6 gives 83%.
		assertEquals("Accuracy " + questions * 100 / (questions + 1) + "%", page.get()._info[4].getText());
	}

	@Test
	public void theScoreLineFollowsTheQuestionsAskedAndAnswered() throws Exception {
		startQuiz("+land", "Cell structure", "foundation");
		// Each entry holds the questions on the panel, the questions asked, the right answers and
		// the expected line; a one-question panel uses its own wording.
		Object[][] lines = { { 3, 0, 0, "3 questions on this panel. Click the answer." },
				{ 3, 2, 1, "3 questions on panel. 1/2 so far. " }, { 3, 2, 2, "3 questions on panel. 2/2 so far. Choose the answer." },
				{ 3, 3, 1, "1 correct out of 3. 'Repeat' or 'next'." }, { 3, 3, 3, "Panel correct - well done" },
				{ 1, 0, 0, "Choose an answer" }, { 1, 1, 0, "Wrong. Click 'repeat' or 'next'." }, { 1, 1, 1, "Correct - well done." } };
		for (Object[] line : lines) {
			// The statics are set directly and _displayscore is called, so each line is checked
			// without playing the quiz.
			pan._questionsonpanel = (Integer) line[0];
			pan._questionasked = (Integer) line[1];
			pan._questionsrightonthispanel = (Integer) line[2];
			pan._displayscore();
			assertEquals(line[3], quiz.get()._information.getText());
		}
	}
}
