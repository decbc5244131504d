/*
 * Robolectric tests that drive the app through AppStart.open and AppStart.click, following menu
 * labels as a user would, then check what the reached screen shows or what its intent carried. The
 * helpers read a TextView's text, list a WordCollection's spellings in index order, and record
 * each audio source the shadow media player is asked to prepare. The Küche topic's four words in
 * KUECHE are the reference for the learning-card and self-assessment walks, which compare what was
 * shown as a set, so the order the screens pick is not checked.
 */
package com.example.alphamar2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Spellings of the Küche topic; the walks below use it as a set and take its size, 4, as the
	 * number of cards to step through.
	 */
	static final List<String> KUECHE = Arrays.asList("der Topf", "die Pfanne", "das Messer", "der Herd");

	static String text(Activity act, int id) {
		// A missing id or a view that is not a TextView fails the test with an exception here
		// rather than an assertion.
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	static List<String> spellings(WordCollection wc) {
		// Index order is kept, so comparing with an expected list checks the order too;
		// getItemSpelling takes the collection itself as its first argument.
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < wc.getSize(); i++)
			list.add(wc.getItemSpelling(wc, i));
		return list;
	}

	/** Plays audio as the host does, and notes each file played. */
	static List<Object> recordAudio() {
		// The list fills later, as each player is set up, so callers keep it and check its size
		// after clicking.
		List<Object> played = new ArrayList<Object>();
		// This replaces the provider AppStart.open installs, so it must be called after open; a
		// call made before open would be overwritten.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			// An empty MediaInfo lets the shadow accept any source as playable, so no real file is
			// needed.
			return new ShadowMediaPlayer.MediaInfo();
		});
		return played;
	}

	@Test
	public void mainMenuListsNineEntriesWithImages() throws Exception {
		// Opening with no labels stays on MainActivity, the main menu.
		ListView list = (ListView) AppStart.open().findViewById(R.id.list);

		assertEquals(9, list.getCount());
		for (int i = 0; i < 9; i++) {
			// A null convertView makes the adapter inflate a fresh row, so each row's text and
			// icon come from the same index.
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(list.getItemAtPosition(i), ((TextView) row.findViewById(R.id.item)).getText());
			assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
		}
	}

	@Test
	public void eachTopicNarrowsTheWordsToItsCategory() throws Exception {
		// Each pair holds the comma-separated clicks that reach a topic and its expected spellings
		// in order; topics reached straight from the main menu need a single click.
		String[][] topics = {
				{ "Berufe,Küche", "der Topf, die Pfanne, das Messer, der Herd" },
				{ "Berufe,Reinigung", "der Besen, der Eimer, der Lappen, der Staubsauger" },
				{ "Berufe,Bau", "die Leiter, der Hammer, die Schaufel, der Ziegel" },
				{ "Berufe,Lager", "das Regal, die Palette, der Karton, der Gabelstapler" },
				{ "Gesundheit,Sicherheit und Unfall", "der Feuerlöscher, das Pflaster, der Notausgang, der Verbandkasten" },
				{ "Gesundheit,Arbeitskleidung", "der Helm, die Schürze, Handschuhe, Sicherheitsschuhe" },
				{ "Maße und Gewichte", "das Kilogramm, der Meter, der Liter, das Gramm" },
				{ "Favoriten/meine Wörter", "der Topf, der Eimer, die Leiter, der Gabelstapler" } };
		for (String[] topic : topics) {
			// The started activity's intent is read, since that is where the topic menu puts cwc
			// and cwctest.
			Activity lernen = AppStart.click(AppStart.open(topic[0].split(",")), "Lernen");
			List<String> words = Arrays.asList(topic[1].split(", "));

			assertEquals(words, spellings(lernen.getIntent().getParcelableExtra("cwc")));
			// the last word of each topic has no test mode
			assertEquals(words.subList(0, 3), spellings(lernen.getIntent().getParcelableExtra("cwctest")));
		}
	}

	@Test
	public void lernenShowsEachWordOnceAndClosesAtEitherEnd() throws Exception {
		Activity lernen = AppStart.open("Berufe", "Küche", "Lernen");
		List<String> shown = new ArrayList<String>();
		shown.add(text(lernen, R.id.textView1));
		// Starting at 1 because the first card is already recorded: three forward clicks reach the
		// fourth card.
		for (int i = 1; i < KUECHE.size(); i++) {
			lernen.findViewById(R.id.imageButtonArrowForward).performClick();
			shown.add(text(lernen, R.id.textView1));
		}
		assertEquals(new HashSet<String>(KUECHE), new HashSet<String>(shown));
		lernen.findViewById(R.id.imageButtonArrowBack).performClick();
		// Back from the fourth card must show the third one shown.
		assertEquals(shown.get(2), text(lernen, R.id.textView1));
		lernen.findViewById(R.id.imageButtonArrowForward).performClick();
		// The first forward returns to the fourth card, the second steps past the end, which
		// closes the activity.
		lernen.findViewById(R.id.imageButtonArrowForward).performClick();
		assertTrue(lernen.isFinishing());

		Activity again = AppStart.open("Berufe", "Küche", "Lernen");
		// Back on the very first card closes at once.
		again.findViewById(R.id.imageButtonArrowBack).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void selbsteinschaetzungWalksTheTopicsCards() throws Exception {
		Activity act = AppStart.open("Berufe", "Küche", "Spiel", "Selbsteinschätzung");
		// Recorded after open, so open's own provider does not replace the recorder.
		List<Object> played = recordAudio();
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < KUECHE.size(); i++) {
			shown.add(text(act, R.id.textView1));
			// the overview's ear opens the detail card, whose ear plays the word
			act.findViewById(R.id.imageButtonEar).performClick();
			assertEquals(shown.get(i), text(act, R.id.textView1));
			act.findViewById(R.id.imageButtonEar).performClick();
			// Yes on cards 0 and 2, No on 1 and 3, so either answer must move on to the next card.
			act.findViewById(i % 2 == 0 ? R.id.ButtonYes : R.id.ButtonNo).performClick();
		}
		assertEquals(new HashSet<String>(KUECHE), new HashSet<String>(shown));
		// One sound per card, from the second ear click only; the first click just opens the
		// detail card.
		assertEquals(KUECHE.size(), played.size());
		assertTrue(act.isFinishing());

		Activity again = AppStart.open("Berufe", "Küche", "Spiel", "Selbsteinschätzung");
		// No pressed on the first overview card of a fresh run, without opening the detail,
		// already finishes the activity.
		again.findViewById(R.id.ButtonNo).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void impressumOpensTheImprintAndThePrivacyPage() throws Exception {
		Activity imprint = AppStart.open("Impressum", "Impressum und Disclaimer");
		// The imprint page carries its heading in txt and the disclaimer in txt2; the privacy page
		// reuses txt for its own heading.
		assertTrue(text(imprint, R.id.txt).startsWith("Impressum"));
		assertTrue(text(imprint, R.id.txt2).contains("Disclaimer"));

		Activity privacy = AppStart.open("Impressum", "Datenschutz");
		assertTrue(text(privacy, R.id.txt).startsWith("Datenschutz"));
	}
}
