/*
 * Runs a picture-to-word quiz: a word collection arrives in the launching intent, and the indices
 * of its words whose getErwerbsart() entry at index 1 is 1, then 2, are queued in shuffled order.
 * For each word, refresh loads its picture, spelling and two alternatives, and page rebuilds the
 * layout with the spelling on a random one of three radio buttons. The forward arrow drives
 * clickButton, which grades the choice, allows one retry, reveals the answer and then advances.
 * The fields count, clickcount, displayMode and mask are shared by these calls and decide what the
 * next click does.
 */
package com.example.alphamar2;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class BildWortZuordnungActivity extends Activity {
	/**
	 * Position in words of the word on screen; also the stop point for the back and forward
	 * arrows.
	 */
	private int count;
	/**
	 * Click stage within one word: 0 before the first grading, 1 after a wrong first answer (the
	 * next click rebuilds the page), 2 for the graded retry, 3 once the answer is revealed.
	 */
	private int clickcount;
	/**
	 * Indices into cwc in play order.
	 */
	private ArrayList<Integer> words;
	private String bild;
	private String wort;
	private WordCollection cwc = new WordCollection();
	/**
	 * Only the first three entries are read; the true entry marks the radio button holding the
	 * correct spelling.
	 */
	private List<Boolean> mask = new ArrayList<Boolean>();
	/**
	 * The two wrong choices shown beside the correct spelling.
	 */
	private String[] alt = new String[2];
	/**
	 * True once the answer is revealed; the next forward click then moves on instead of grading.
	 */
	private Boolean displayMode = false;
	private ImageButton imageButton;

	/**
	 * Only the queue, the position and the collection are saved, so a recreated activity redraws
	 * the current word at click stage 0 with a new random layout.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putIntegerArrayList("words", words);
		outState.putInt("count", count);
		outState.putParcelable("cwc", cwc);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState == null) {
			words = new ArrayList<Integer>();

			ArrayList<Integer> words1 = new ArrayList<Integer>();
			ArrayList<Integer> words2 = new ArrayList<Integer>();
			cwc = getIntent().getExtras().getParcelable(
					"cwctest");

			// Kind-1 words come first and kind-2 words after, each group shuffled separately;
			// words with any other value at index 1 are left out. E.g. values 2, 1, 1 at indices
			// 0..2 give words1 = [1, 2] and words2 = [0], so words may be [2, 1, 0].
			for (int i = 0; i < cwc.getSize(); i++)
				if (cwc.getWord(i).getErwerbsart().get(1) == 1)
					words1.add(new Integer(i));
			Collections.shuffle(words1);

			for (int i = 0; i < cwc.getSize(); i++)
				if (cwc.getWord(i).getErwerbsart().get(1) == 2)
					words2.add(new Integer(i));
			Collections.shuffle(words2);

			words1.addAll(words2);
			words = words1;
		} else {
			words = savedInstanceState.getIntegerArrayList("words");
			count = savedInstanceState.getInt("count");
			cwc = savedInstanceState.getParcelable("cwc");
		}
		// With no word to ask, the activity closes without building a layout.
		if (words.size() == 0)
			finish();
		else
			refresh();

	}

	/**
	 * Must run before page, which reads bild, wort and alt.
	 */
	private void refresh() {
		bild = cwc.getItemPic(cwc, words.get(count));
		wort = cwc.getItemSpelling(cwc, words.get(count));
		alt = cwc.getItemTwoRandomAlts(cwc, words.get(count));
		page();
	}

	/**
	 * The visibility set here is overridden at the end of page, which hides the arrow again until
	 * a choice is checked.
	 */
	private void nextButton() {
		ImageButton btnNext = (ImageButton) findViewById(R.id.imageButtonArrowForward);
		btnNext.setVisibility(View.VISIBLE);
		
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickButton();
			}
		});

	}
	
	/**
	 * On the first word, going back closes the activity; otherwise the click stage is reset and
	 * the previous word is redrawn.
	 */
	private void prevButton() {
		ImageButton btnPrev = (ImageButton) findViewById(R.id.imageButtonArrowBack);
		btnPrev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (count == 0)
					finish();
				else {
					clickcount = 0;
					displayMode = false;
					count--;
					refresh();
				}
			}
		});
	}

	private void page() {
		Random r = new Random();
		// Slot 0..2 that receives the correct spelling.
		int newpos = r.nextInt(3);

		// Each call inserts three false entries at the front, so indices 0..2 describe the current
		// page and older entries sit behind them.
		for (int i = 0; i <= 2; i++) {
			mask.add(i, false);
		}

		// setContentView replaces every view, so the checks, disabled states and marks of the
		// previous page vanish; it must run before the findViewById calls below.
		loadLayoutXWortZuordnung();

		// E.g. newpos = 2 puts wort on RadioButton3, alt[0] on RadioButton2 and alt[1] on
		// RadioButton1, and sets mask[2] to true.
		switch (newpos) {
		case 0: {
			mask.set(newpos, true);
			((RadioButton) findViewById(R.id.RadioButton1)).setText(wort);
			((RadioButton) findViewById(R.id.RadioButton2)).setText(alt[0]);
			((RadioButton) findViewById(R.id.RadioButton3)).setText(alt[1]);
		}
			break;

		case 1: {
			mask.set(newpos, true);
			((RadioButton) findViewById(R.id.RadioButton2)).setText(wort);
			((RadioButton) findViewById(R.id.RadioButton1)).setText(alt[0]);
			((RadioButton) findViewById(R.id.RadioButton3)).setText(alt[1]);
		}
			break;

		case 2: {
			mask.set(newpos, true);
			((RadioButton) findViewById(R.id.RadioButton3)).setText(wort);
			((RadioButton) findViewById(R.id.RadioButton2)).setText(alt[0]);
			((RadioButton) findViewById(R.id.RadioButton1)).setText(alt[1]);
		}
			break;
		}
		nextButton();
		prevButton();
		
		imageButton = (ImageButton) findViewById(R.id.imageButton1);
		// If the asset cannot be opened, the button keeps its layout image and the quiz goes on.
		try {
			imageButton.setImageDrawable(getAssetImage(getApplicationContext(),
					bild));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Hidden until a choice is checked; the listeners set in loadLayoutXWortZuordnung show it.
		ImageButton btnNext = (ImageButton) findViewById(R.id.imageButtonArrowForward);
		btnNext.setVisibility(View.INVISIBLE);
	}

	private void clickButton() {
		if (!displayMode) {
			// The arrow image changes at the first grading and at the reveal.
			if (clickcount == 0 || clickcount == 2) {
				ImageButton btn = (ImageButton) findViewById(R.id.imageButtonArrowForward);
				btn.setImageResource(R.drawable.weiter);
			}
			if (clickcount == 2)
				displayMode = true;

			Boolean m1 = mask.get(0);
			Boolean m2 = mask.get(1);
			Boolean m3 = mask.get(2);

			final RadioButton cbx1 = (RadioButton) findViewById(R.id.RadioButton1);
			final RadioButton cbx2 = (RadioButton) findViewById(R.id.RadioButton2);
			final RadioButton cbx3 = (RadioButton) findViewById(R.id.RadioButton3);
			// Retry: page() rebuilds the page with the right word at a new random position.
			if (clickcount == 1) {
				page();
				cbx1.setChecked(false);
				cbx2.setChecked(false);
				cbx3.setChecked(false);
			} else {

				// A checked button that is not the correct one gets the falsch mark.
				if (m1 != cbx1.isChecked() && cbx1.isChecked()) {
					ImageView iv = (ImageView) findViewById(R.id.imageView1);
					iv.setVisibility(View.VISIBLE);
					Drawable myDrawable = getResources().getDrawable(
							R.drawable.falsch);
					iv.setImageDrawable(myDrawable);
				}
				if (m2 != cbx2.isChecked() && cbx2.isChecked()) {
					ImageView iv = (ImageView) findViewById(R.id.imageView2);
					iv.setVisibility(View.VISIBLE);
					Drawable myDrawable = getResources().getDrawable(
							R.drawable.falsch);
					iv.setImageDrawable(myDrawable);
				}
				if (m3 != cbx3.isChecked() && cbx3.isChecked()) {
					ImageView iv = (ImageView) findViewById(R.id.imageView3);
					iv.setVisibility(View.VISIBLE);
					Drawable myDrawable = getResources().getDrawable(
							R.drawable.falsch);
					iv.setImageDrawable(myDrawable);
				}
				// If the selection matches mask exactly, the word is solved: the stage jumps to 2
				// so that the correct mark shows and the next click advances.
				if (m1 == cbx1.isChecked() && m2 == cbx2.isChecked()
						&& m3 == cbx3.isChecked()) {
					clickcount = 2;
					displayMode = true;
				}
				// Reached after a correct answer or at the graded retry; the correct slot gets the
				// richtig mark.
				if (clickcount == 2) {

					if (m1) {
						ImageView iv = (ImageView) findViewById(R.id.imageView1);
						iv.setVisibility(View.VISIBLE);
						Drawable myDrawable = getResources().getDrawable(
								R.drawable.richtig);
						iv.setImageDrawable(myDrawable);
					}
					if (m2) {
						ImageView iv = (ImageView) findViewById(R.id.imageView2);
						iv.setVisibility(View.VISIBLE);
						Drawable myDrawable = getResources().getDrawable(
								R.drawable.richtig);
						iv.setImageDrawable(myDrawable);
					}
					if (m3) {
						ImageView iv = (ImageView) findViewById(R.id.imageView3);
						iv.setVisibility(View.VISIBLE);
						Drawable myDrawable = getResources().getDrawable(
								R.drawable.richtig);
						iv.setImageDrawable(myDrawable);
					}
				}
				// Locks the choices so the graded answer cannot be changed.
				cbx1.setEnabled(false);
				cbx2.setEnabled(false);
				cbx3.setEnabled(false);
			}
			// E.g. a wrong first answer goes 0→1; the next click rebuilds the page, 1→2; the next
			// grades, reveals and sets displayMode, 2→3. A correct first answer goes 2→3 at once.
			clickcount++;
		} else {
			// The revealed page of the last word closes the activity.
			if (count < words.size() - 1) {

				RadioButton cbx1 = (RadioButton) findViewById(R.id.RadioButton1);
				RadioButton cbx2 = (RadioButton) findViewById(R.id.RadioButton2);
				RadioButton cbx3 = (RadioButton) findViewById(R.id.RadioButton3);
	
				cbx1.setChecked(false);
				cbx2.setChecked(false);
				cbx3.setChecked(false);
				clickcount = 0;
				displayMode = false;
				// refresh redraws the current word, then nextWord increments count and draws the
				// next one, so the net effect is one step forward.
				refresh();
				nextWord();
			} else {
				finish();
			}
		}
	}

	/**
	 * Inflates the quiz layout and gives all three buttons the same listener, which shows the
	 * forward arrow as soon as any choice is checked and hides it when none is.
	 */
	private void loadLayoutXWortZuordnung() {
		setContentView(R.layout.xwortzuordnung);
		final RadioButton cbx1 = (RadioButton) findViewById(R.id.RadioButton1);
		final RadioButton cbx2 = (RadioButton) findViewById(R.id.RadioButton2);
		final RadioButton cbx3 = (RadioButton) findViewById(R.id.RadioButton3);

		cbx1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ImageButton b = (ImageButton) findViewById(R.id.imageButtonArrowForward);
				if (b.getVisibility() == View.INVISIBLE
						&& (cbx1.isChecked() || cbx2.isChecked() || cbx3
								.isChecked())) {
					b.setVisibility(View.VISIBLE);
				}
				if (b.getVisibility() == View.VISIBLE && !cbx1.isChecked()
						&& !cbx2.isChecked() && !cbx3.isChecked())
					b.setVisibility(View.INVISIBLE);
			}
		});
		cbx2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ImageButton b = (ImageButton) findViewById(R.id.imageButtonArrowForward);
				if (b.getVisibility() == View.INVISIBLE
						&& (cbx1.isChecked() || cbx2.isChecked() || cbx3
								.isChecked())) {
					b.setVisibility(View.VISIBLE);
				}
				if (b.getVisibility() == View.VISIBLE && !cbx1.isChecked()
						&& !cbx2.isChecked() && !cbx3.isChecked())
					b.setVisibility(View.INVISIBLE);
			}
		});
		cbx3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ImageButton b = (ImageButton) findViewById(R.id.imageButtonArrowForward);
				if (b.getVisibility() == View.INVISIBLE
						&& (cbx1.isChecked() || cbx2.isChecked() || cbx3
								.isChecked())) {
					b.setVisibility(View.VISIBLE);
				}
				if (b.getVisibility() == View.VISIBLE && !cbx1.isChecked()
						&& !cbx2.isChecked() && !cbx3.isChecked())
					b.setVisibility(View.INVISIBLE);
			}
		});
	}

	/**
	 * Reads an image from the app assets by its path relative to the assets root; a failure to
	 * open the file propagates as IOException. If decoding fails, the bitmap is null, and passing
	 * the resources lets the drawable use the screen density.
	 */
	public static Drawable getAssetImage(Context context, String filename)
			throws IOException {
		AssetManager assets = context.getResources().getAssets();
		InputStream buffer = new BufferedInputStream((assets.open(filename)));

		Bitmap bitmap = BitmapFactory.decodeStream(buffer);
		buffer.close();
		return new BitmapDrawable(context.getResources(), bitmap);
	}

	/**
	 * Advances count by one and draws that word; the caller checks that a next word exists.
	 */
	private void nextWord() {
		count++;
		refresh();
	}

}
