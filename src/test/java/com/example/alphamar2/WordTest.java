/*
 * Tests of the word data: Csv2Word turns the bundled wortschatz.csv into a WordCollection, and a
 * WordCollection is written to an Android Parcel and read back. The first test checks the fields
 * of two rows by index; the second checks that a round trip keeps the values, including a word
 * whose list fields are null, and that writing the copy again gives the very same bytes.
 */
package com.example.alphamar2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordTest {

	@Test
	public void csvRowsBecomeWords() throws Exception {
		// A started MainActivity from AppStart.open serves as the activity argument that
		// addWordsFromFile takes.
		WordCollection wc = new Csv2Word().addWordsFromFile("wortschatz.csv", AppStart.open());

		// title and category rows are no words
		assertEquals(28, wc.getSize());
		// Index 0 is the first word row once title and category rows are skipped.
		Word topf = wc.getWord(0);
		assertEquals("der Topf", topf.getSpelling());
		assertEquals("topf.png", topf.getPic());
		assertEquals("topf.wav", topf.getAudio());
		assertEquals(Arrays.asList("Küche", "Favoriten/meine Wörter"), topf.getCat());
		assertEquals(Arrays.asList(1, 1, 1), topf.getErwerbsart());
		// get2Alt must give two distinct spellings, each among these three.
		String[] alt = topf.get2Alt();
		assertNotEquals(alt[0], alt[1]);
		assertTrue(Arrays.asList("der Tof", "die Topf", "der Topp").containsAll(Arrays.asList(alt)));

		// an empty article leaves the word alone
		Word handschuhe = wc.getWord(22);
		assertEquals("Handschuhe", handschuhe.getSpelling());
		assertEquals(Arrays.asList("Arbeitskleidung"), handschuhe.getCat());
		// An Erwerbsart of 0, 2, 1 is kept as read, zero included.
		assertEquals(Arrays.asList(0, 2, 1), handschuhe.getErwerbsart());
	}

	@Test
	public void wordsSurviveAParcelNullListsIncluded() {
		List<String> alternatives = Arrays.asList("der Tof", "die Topf");
		WordCollection wc = new WordCollection();
		wc.addWord(new Word("der Topf", "topf.png", "topf.wav", "", alternatives, Arrays.asList("Küche"), Arrays.asList(1, 2, 0)));
		// Every nullable field is null here, so the parcel has to carry null for each of them.
		wc.addWord(new Word("Helm", null, null, "", null, null, null));

		Parcel parcel = Parcel.obtain();
		wc.writeToParcel(parcel, 0);
		// The bytes are taken before reading, to compare with a second write of the copy.
		byte[] written = parcel.marshall();
		// Rewinds to the start, since writing left the position at the end.
		parcel.setDataPosition(0);
		WordCollection back = WordCollection.CREATOR.createFromParcel(parcel);

		assertEquals(2, back.getSize());
		assertEquals("der Topf", back.getItemSpelling(back, 0));
		assertEquals(Arrays.asList(1, 2, 0), back.getWord(0).getErwerbsart());
		// A null category list comes back as null, not as an empty list.
		assertEquals(null, back.getWord(1).getCat());
		Parcel again = Parcel.obtain();
		back.writeToParcel(again, 0);
		// Equal bytes show that reading and writing again loses and adds nothing.
		assertArrayEquals(written, again.marshall());
	}
}
