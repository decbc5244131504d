/*
 * Presents every word of the collection as a flashcard in a random order. The collection comes
 * from the intent, and `words` holds a shuffled list of all its positions. refresh() reads the
 * picture path, audio path and spelling for `words.get(count)`, then page() reloads the layout and
 * rewires its buttons. The forward and back arrows move `count` one step and finish the activity
 * past either end. Both the large image button and the ear button play the word's audio from the
 * assets.
 */
package com.example.alphamar2;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;


public class LernenActivity extends Activity {

	private WordCollection cwc=new WordCollection();
	private ArrayList<Integer> words;
	private int count;
	private ImageButton imageButton;
	private String bild, audio, wort;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		words = new ArrayList<Integer>();	
		// The launching intent must carry the collection under the key "cwc".
		cwc = getIntent().getExtras().getParcelable("cwc");
		for (int i = 0; i < cwc.getSize(); i++) {
			words.add(new Integer(i));
		}
		// Every position appears exactly once. Nothing is saved for recreation, so a recreated
		// activity reshuffles and starts again at count 0.
		Collections.shuffle(words);
		refresh();
	}

	private void refresh() {
		bild = cwc.getItemPic(cwc, words.get(count));
		audio = cwc.getItemAudio(cwc, words.get(count));
		wort = cwc.getItemSpelling(cwc, words.get(count));
		page();
	}

	private void mainImageButton() {
		imageButton = (ImageButton) findViewById(R.id.imageButton1);
		imageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (audio != null) {
					playAudio(audio);
				}
			}
		});
	}

	private void page() {
		 loadLayoutLearning();
		
		// The buttons are looked up after loadLayoutLearning(), because the lookups need the
		// freshly set view tree.
		mainImageButton();

		nextButton();
		prevButton();
		earButton();

		TextView textView = (TextView) findViewById(R.id.textView1);

		textView.setText(wort);

		try {
			// The picture is read from the assets by path and decoded before the stream is closed.
			// If the asset cannot be opened, only the stack trace is printed and the button keeps
			// the layout's image.
			InputStream in = getAssets().open(bild);
			Drawable d = Drawable.createFromStream(in, null);
			in.close();
			imageButton.setImageDrawable(d);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void nextButton() {
		ImageButton btnNext = (ImageButton) findViewById(R.id.imageButtonArrowForward);
		btnNext.setVisibility(View.VISIBLE);
		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// words holds one entry per collection position, so its last index is getSize() -
				// 1. With 3 words, count runs 0 to 2, and pressing forward at 2 finishes.
				if (count < cwc.getSize() - 1) {
					count++;
					refresh();
				} else {
					finish();
				}
			}
		});

	}

	private void prevButton() {
		ImageButton btnPrev = (ImageButton) findViewById(R.id.imageButtonArrowBack);
		btnPrev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Pressing back on the first card closes the activity instead of wrapping around.
				if (count == 0)
					finish();
				else {
					count--;
					refresh();
				}
			}
		});
	}
	

	private void earButton() {
		ImageButton earButton = (ImageButton) findViewById(R.id.imageButtonEar);
		earButton.setVisibility(View.VISIBLE);
		earButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playAudio(audio);
			}
		});
	}

	private void loadLayoutLearning() {

		setContentView(R.layout.learningpage);

	}


	private void playAudio(String audio) {
		if (audio != null) {
			try {

				AssetFileDescriptor afd = getAssets().openFd(audio);
				MediaPlayer player = new MediaPlayer();

				// Routes playback to the media (music) stream, so the media volume controls it.
				player.setAudioStreamType(AudioManager.STREAM_MUSIC);
				player.setDataSource(afd.getFileDescriptor()
						, afd.getStartOffset(), afd.getLength());
				afd.close();
				// The completion listener releases each player once its clip ends, so every play
				// uses its own player.
				player.setOnCompletionListener(MediaPlayer::release);
				player.prepare();
				player.start();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

}
