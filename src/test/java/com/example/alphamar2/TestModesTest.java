/*
 * Robolectric tests for the four test modes of the Küche topic, each reached through the Berufe,
 * Küche and Test menus. They read a mode's position from its saved instance state: order maps the
 * saved "words" index list onto spellings in the saved "cwc", and current takes the entry at
 * "count", so the tests know the asked word without reading the screen. answerRight gives the
 * right answer on either kind of page, telling writing pages by the presence of button1; the
 * checks then look at the marks beside the three radio buttons or at the entry field's background
 * colour. Full runs answer three times, the number of Küche words with a test mode, before the
 * activity must finish.
 */
package com.example.alphamar2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class TestModesTest {

	/**
	 * OPTIONS and MARKS pair by index: the mark at position i belongs to the radio button at
	 * position i.
	 */
	static final int[] OPTIONS = { R.id.RadioButton1, R.id.RadioButton2, R.id.RadioButton3 };
	static final int[] MARKS = { R.id.imageView1, R.id.imageView2, R.id.imageView3 };
	/**
	 * The labels exactly as the Test menu lists them, in its order.
	 */
	static final String[] MODES = { "Bild-Wort-Zuordnung", "Audio-Wort-Zuordnung", "Bild-Schreiben", "Hören-Schreiben" };

	static Activity mode(String label) throws Exception {
		// Each call starts the app afresh, so the mode begins at its first word with nothing
		// answered.
		return AppStart.open("Berufe", "Küche", "Test", label);
	}

	static Bundle state(Activity act) {
		Bundle state = new Bundle();
		// Asks the activity to save its state as Android would before recreation, without
		// destroying it; each call gives a new bundle reflecting the current position.
		ShadowInstrumentation.getInstrumentation().callActivityOnSaveInstanceState(act, state);
		return state;
	}

	/** The words of a mode in the order it asks them. */
	static List<String> order(Activity act) {
		Bundle state = state(act);
		WordCollection cwc = state.getParcelable("cwc");
		List<String> words = new ArrayList<String>();
		// "words" holds indices into the saved cwc; for example [0, 2, 1] over Topf, Pfanne,
		// Messer gives Topf, Messer, Pfanne.
		for (int i : state.getIntegerArrayList("words"))
			words.add(cwc.getItemSpelling(cwc, i));
		return words;
	}

	/** The word a mode asks now. */
	static String current(Activity act) {
		// count is the zero-based position in that order; the state is saved twice, once for the
		// order and once for the count.
		return order(act).get(state(act).getInt("count"));
	}

	static int option(Activity act, boolean right) {
		String word = current(act);
		// With right true the first option showing the word wins; with right false the
		// lowest-indexed option not showing it wins.
		for (int i = 0; i < 3; i++)
			if (((RadioButton) act.findViewById(OPTIONS[i])).getText().equals(word) == right)
				return i;
		// Reached when no option matches, for example when the asked word is not among the three
		// texts.
		throw new AssertionError("no such option");
	}

	static void forward(Activity act) {
		act.findViewById(R.id.imageButtonArrowForward).performClick();
	}

	static boolean marked(Activity act, int option, int drawable) {
		ImageView mark = (ImageView) act.findViewById(MARKS[option]);
		// Both checks are needed: a mark must be visible and made from the given resource, so a
		// hidden leftover image does not count.
		return mark.getVisibility() == View.VISIBLE
				&& shadowOf(mark.getDrawable()).getCreatedFromResId() == drawable;
	}

	/** Picks the right option of each word: it is marked right at once, and forward moves on. */
	static void answerEachWordRight(Activity act) {
		// Three words, each answered and found marked right before forward moves on; the third
		// forward must close the mode.
		for (int n = 0; n < 3; n++) {
			answerRight(act);
			assertTrue(marked(act, option(act, true), R.drawable.richtig));
			forward(act);
		}
		assertTrue(act.isFinishing());
	}

	/** Answers the word shown right: types it and presses OK, or picks it and checks. */
	static void answerRight(Activity act) {
		// Only writing pages have button1, the OK button; on choosing pages findViewById returns
		// null.
		if (act.findViewById(R.id.button1) != null) {
			((EditText) act.findViewById(R.id.editText1)).setText(current(act));
			act.findViewById(R.id.button1).performClick();
		} else {
			((RadioButton) act.findViewById(OPTIONS[option(act, true)])).setChecked(true);
			// On choosing pages the first forward grades the pick; callers press forward again to
			// move on.
			forward(act);
		}
	}

	static void typeEachWord(Activity act) {
		for (int n = 0; n < 3; n++) {
			String word = current(act);
			answerRight(act);
			// After OK, textView1 shows the asked word and the entry field turns green.
			assertEquals(word, MenuTest.text(act, R.id.textView1));
			assertEquals(View.VISIBLE, act.findViewById(R.id.textView1).getVisibility());
			assertEquals(Color.GREEN, background(act));
			forward(act);
		}
		assertTrue(act.isFinishing());
	}

	static int background(Activity act) {
		// Assumes the field's background is a plain ColorDrawable; any other drawable fails with a
		// cast exception.
		return ((ColorDrawable) act.findViewById(R.id.editText1).getBackground()).getColor();
	}

	/** The main button shows the word's picture, not the layout's ear. */
	static void assertShowsThePicture(Activity act) {
		// hoeren is the ear image the layout starts with, so any other resource means the word's
		// picture was set.
		assertNotEquals(R.drawable.hoeren, shadowOf(((ImageButton) act.findViewById(R.id.imageButton1)).getDrawable()).getCreatedFromResId());
	}

	static void assertPlays(Activity act, int... buttons) {
		// Installed after the mode is open, so exactly one recorded source is expected per clicked
		// button.
		List<Object> played = MenuTest.recordAudio();
		for (int button : buttons)
			act.findViewById(button).performClick();
		assertEquals(buttons.length, played.size());
	}

	@Test
	public void testMenuListsTheFourModes() throws Exception {
		Activity menu = AppStart.open("Berufe", "Küche", "Test");
		// One entry per mode in TestActivity's menu.
		assertEquals(4, ((ListView) menu.findViewById(R.id.list)).getCount());
	}

	@Test
	public void bildWortZuordnungShowsThePictureAndMarksTheRightPick() throws Exception {
		Activity act = mode("Bild-Wort-Zuordnung");
		assertShowsThePicture(act);
		answerEachWordRight(act);
	}

	@Test
	public void audioWortZuordnungPlaysTheWordAndMarksTheRightPick() throws Exception {
		Activity act = mode("Audio-Wort-Zuordnung");
		assertPlays(act, R.id.imageButtonEar, R.id.imageButton1);
		answerEachWordRight(act);
	}

	@Test
	public void bildSchreibenShowsThePictureAndGradesTheTypedWord() throws Exception {
		Activity act = mode("Bild-Schreiben");
		assertShowsThePicture(act);
		typeEachWord(act);
	}

	@Test
	public void hoerenSchreibenPlaysTheWordAndGradesTheTypedWord() throws Exception {
		Activity act = mode("Hören-Schreiben");
		assertPlays(act, R.id.imageButton1);
		typeEachWord(act);
	}

	@Test
	public void eachModeAsksGroupOneBeforeGroupTwoAndLeavesTheRestOut() throws Exception {
		// Erwerbsart of Topf 1,1,1, Pfanne 2,2,2, Messer 0,2,1; Herd 0,0,0 has no test mode
		String[][] expected = {
				{ "Bild-Wort-Zuordnung", "der Topf", "die Pfanne", "das Messer" },
				{ "Audio-Wort-Zuordnung", "der Topf", "die Pfanne", "das Messer" },
				{ "Bild-Schreiben", "der Topf", "das Messer", "die Pfanne" },
				{ "Hören-Schreiben", "der Topf", "das Messer", "die Pfanne" } };
		for (String[] mode : expected) {
			List<String> order = order(mode(mode[0]));
			// the first two are a group in the writing modes, the last two in the choosing ones
			int split = mode[0].contains("Schreiben") ? 2 : 1;
			assertEquals(mode[0], new HashSet<String>(Arrays.asList(mode).subList(1, 1 + split)),
					new HashSet<String>(order.subList(0, split)));
			assertEquals(mode[0], new HashSet<String>(Arrays.asList(mode).subList(1 + split, 4)),
					new HashSet<String>(order.subList(split, 3)));
		}
	}

	@Test
	public void aWrongPickIsMarkedAndGetsOneRetry() throws Exception {
		Activity act = mode("Bild-Wort-Zuordnung");
		String word = current(act);
		// The lowest-indexed wrong option is picked, so the test is repeatable.
		int wrong = option(act, false);
		((RadioButton) act.findViewById(OPTIONS[wrong])).setChecked(true);
		// Forward grades the pick instead of moving on.
		forward(act);
		assertTrue(marked(act, wrong, R.drawable.falsch));

		// the retry rebuilds the page: no marks, no pick, forward hidden until a pick
		forward(act);
		// The retry stays on the same word.
		assertEquals(word, current(act));
		for (int i = 0; i < 3; i++)
			assertEquals(View.INVISIBLE, act.findViewById(MARKS[i]).getVisibility());
		assertEquals(View.INVISIBLE, act.findViewById(R.id.imageButtonArrowForward).getVisibility());
		wrong = option(act, false);
		((RadioButton) act.findViewById(OPTIONS[wrong])).setChecked(true);
		forward(act);
		assertTrue(marked(act, wrong, R.drawable.falsch));
		// After the second wrong pick both the wrong pick and the right option are marked.
		assertTrue(marked(act, option(act, true), R.drawable.richtig));

		forward(act);
		// Forward then moves on to the second word, count 1, with no third try.
		assertEquals(1, state(act).getInt("count"));
	}

	@Test
	public void writingIgnoresCaseAndTheArticleAndAnEmptyEntryIsWrong() throws Exception {
		for (String label : new String[] { "Bild-Schreiben", "Hören-Schreiben" }) {
			Activity act = mode(label);
			String word = current(act);
			((EditText) act.findViewById(R.id.editText1)).setText(word.substring(word.indexOf(' ') + 1).toUpperCase());
			act.findViewById(R.id.button1).performClick();
			assertEquals(label, Color.GREEN, background(act));

			forward(act);
			// OK pressed on an empty field on the second word.
			act.findViewById(R.id.button1).performClick();
			assertEquals(label, Color.RED, background(act));
			// A wrong entry also reveals the asked word in textView1.
			assertEquals(current(act), MenuTest.text(act, R.id.textView1));
		}
	}

	@Test
	public void aRecreatedModeKeepsItsOrderAndPositionAndBackClosesAtTheStart() throws Exception {
		for (String label : MODES) {
			Activity act = mode(label);
			// Answering and moving on leaves each mode at count 1, so the recreation must restore
			// a position past the start.
			answerRight(act);
			forward(act);
			List<String> before = order(act);
			String shown = current(act);
			// Built from the same intent and the saved bundle, as Android does after a
			// configuration change.
			Activity recreated = Robolectric.buildActivity(act.getClass(), act.getIntent()).setup(state(act)).get();
			assertEquals(label, before, order(recreated));
			assertEquals(label, shown, current(recreated));

			// back steps to the first word, and back on the first word closes
			recreated.findViewById(R.id.imageButtonArrowBack).performClick();
			assertEquals(label, before.get(0), current(recreated));
			recreated.findViewById(R.id.imageButtonArrowBack).performClick();
			assertTrue(label, recreated.isFinishing());
		}
	}

	@Test
	public void backAfterAnAnswerGradesThePreviousWordAgain() throws Exception {
		for (String label : MODES) {
			Activity act = mode(label);
			String first = current(act);
			// Answers the first word, moves on, answers the second, then steps back to the first.
			answerRight(act);
			forward(act);
			answerRight(act);
			act.findViewById(R.id.imageButtonArrowBack).performClick();
			// The revisited word must be graded again rather than keep its earlier state.
			answerRight(act);
			assertEquals(label, first, current(act));
			assertTrue(label, act.findViewById(R.id.button1) != null ? background(act) == Color.GREEN
					: marked(act, option(act, true), R.drawable.richtig));
		}
	}

	@Test
	public void eachPlayerIsReleasedOnceItsWordHasPlayed() throws Exception {
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Collects every MediaPlayer created from here on, across all three activities below.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		mode("Audio-Wort-Zuordnung").findViewById(R.id.imageButtonEar).performClick();
		mode("Hören-Schreiben").findViewById(R.id.imageButton1).performClick();
		Activity act = AppStart.open("Berufe", "Küche", "Spiel", "Selbsteinschätzung");
		act.findViewById(R.id.imageButtonEar).performClick();
		// The first ear click opens the detail card and the second plays, so this run adds one
		// player.
		act.findViewById(R.id.imageButtonEar).performClick();
		// Two seconds of main-looper time let the shadow players finish, so completion can release
		// them.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// One player per played word, none for the click that only opens the detail card.
		assertEquals(3, players.size());
		for (MediaPlayer player : players)
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
