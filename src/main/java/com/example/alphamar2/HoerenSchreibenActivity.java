/*
 * Runs a listen-and-write exercise over a word collection passed in through the intent. onCreate
 * builds the ordered index list `words`, then refresh() reads the current word's audio path and
 * spelling and page() rebuilds the screen. Pressing OK or the forward arrow calls clickButton():
 * the first press grades the typed input and the second moves on. `count` indexes `words`, each
 * entry of `words` indexes the collection, and `displayMode` records which of the two phases the
 * current word is in. The index list, position and collection are kept across recreation through
 * the saved-state bundle.
 */
package com.example.alphamar2;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class HoerenSchreibenActivity extends Activity {

	private WordCollection cwc = new WordCollection();
	private ArrayList<Integer> words;
	private int count;
	private ImageButton imageButton;
	private String bild, audio, wort;
	private Boolean displayMode = false;

	/**
	 * Stores the ordered index list, the position and the collection, so onCreate's restore branch
	 * reuses them instead of building a new random order.
	 */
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
			// The launching intent must carry the collection in its extras under the key
			// "cwctest".
			cwc = getIntent().getExtras().getParcelable("cwctest");
			// words with Erwerbsart 1 come first (shuffled), then those with Erwerbsart 2 (shuffled)
			for(int i = 0; i < cwc.getSize(); i++){
				// An index joins the first group if position 0 or position 2 of its Erwerbsart
				// list equals 1. For example, a word with 2 at position 0 and 1 at position 2
				// lands here.
				if(cwc.getWord(i).getErwerbsart().get(0) == 1 || cwc.getWord(i).getErwerbsart().get(2)==1){
					words1.add(new Integer(i));
				}
			}
			Collections.shuffle(words1);
			for(int i = 0; i < cwc.getSize(); i++){
				// A 2 qualifies only when the other position is not 1, so no index enters both
				// lists. A word with 0 at both positions enters neither list and is never asked.
				// Each Erwerbsart list needs at least three entries for get(2).
				if((cwc.getWord(i).getErwerbsart().get(0) == 2 && cwc.getWord(i).getErwerbsart().get(2)!=1)
						|| (cwc.getWord(i).getErwerbsart().get(2)==2 && cwc.getWord(i).getErwerbsart().get(0)!=1)){
					words2.add(new Integer(i));
				}
			}
			Collections.shuffle(words2);
			words1.addAll(words2);
			words = words1;
		} else {
			words = savedInstanceState.getIntegerArrayList("words");
			count = savedInstanceState.getInt("count");
			cwc = savedInstanceState.getParcelable("cwc");
		}
		// An empty list ends the activity at once; refresh() would otherwise call words.get(0).
		if(words.size() == 0){
			finish();
		} else {
			refresh();
		}
	}
	
	private void refresh(){
		// words.get(count) yields a position in the collection, and only the audio path and
		// spelling are read for it.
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
		// setContentView replaces the whole view tree, so every listener is attached again and
		// each word starts with a fresh input field on a white background.
		loadLayoutXSchreiben();
		mainImageButton();
		nextButton();
		prevButton();
		TextView textView = (TextView) findViewById(R.id.textView1);
		textView.setText(wort);
		Button btn = (Button) findViewById(R.id.button1);
		btn.setText("OK");
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickButton();				
			}
		});
		// nextButton() above made the forward arrow visible. It is hidden here, so before grading
		// only OK or the back arrow can be used.
		ImageButton btnNext = (ImageButton) findViewById(R.id.imageButtonArrowForward);
		btnNext.setVisibility(View.INVISIBLE);
	}
	
	private void nextButton() {
		ImageButton btnNext = (ImageButton) findViewById(R.id.imageButtonArrowForward);
		btnNext.setVisibility(View.VISIBLE);
		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickButton();				
			}
		});

	}
	
	private void clickButton(){
		// In the first phase this press grades the input; once displayMode is true, the same press
		// advances instead.
		if (!displayMode) {
			displayMode = true;
			Button button = (Button) findViewById(R.id.button1);
			button.setVisibility(View.INVISIBLE);
			ImageButton ib = (ImageButton) findViewById(R.id.imageButtonArrowForward);
			ib.setVisibility(View.VISIBLE);
			nextButton();
			
			EditText et = (EditText) findViewById(R.id.editText1);
			et.setTextColor(Color.BLACK);
			String input = et.getText().toString();
			String answer = wort;
			String mustWrite = answer;
			String mustWrite2 = input;
			// An article is dropped by cutting at the first space whenever "der ", "das " or "die
			// " occurs anywhere, ignoring case. The answer and the input are cut independently.
			if (answer.toLowerCase().contains("der ") || answer.toLowerCase().contains("das ") || answer.toLowerCase().contains("die ")){
				int ind = answer.indexOf(" ");
				mustWrite = answer.substring(ind+1);
			}
			if (input.toLowerCase().contains("der ") || input.toLowerCase().contains("das ") || input.toLowerCase().contains("die ")){
				int ind = input.indexOf(" ");
				mustWrite2 = input.substring(ind+1);
			}
			
			// Example: answer "Die Tasse" and input "tasse" fail the full compare, but mustWrite
			// is "Tasse" and mustWrite2 stays "tasse", so equalsIgnoreCase matches and the field
			// turns green. The input "das Tasse" also passes, because both articles are dropped.
			if ((input.equalsIgnoreCase(answer))||(mustWrite2.equalsIgnoreCase(mustWrite))){
				et.setBackgroundColor(Color.GREEN);
				TextView tv = (TextView) findViewById(R.id.textView1);
				tv.setText(answer);
				tv.setVisibility(View.VISIBLE);
			}
			else {
				et.setBackgroundColor(Color.RED);
				TextView tv = (TextView) findViewById(R.id.textView1);
				tv.setText(answer);
				tv.setVisibility(View.VISIBLE);
			}
		}
		else {
			// On the last word the second press closes the activity. Otherwise displayMode is
			// cleared before refresh(), so the next word starts in the grading phase.
			if (count < words.size() - 1) {
				displayMode = false;
				count++;
				refresh();
			} else {
				finish();
				
			}
		}
	}

	private void prevButton() {
		ImageButton btnPrev = (ImageButton) findViewById(R.id.imageButtonArrowBack);
		btnPrev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Going back from the first word closes the activity; any other step back also
				// resets the grading phase.
				if (count == 0)
					finish();
				else {
					displayMode = false;
					count--;
					refresh();
				}
			}
		});
	}
	
	private void earButton() {
		ImageButton earButton = (ImageButton) findViewById(R.id.imageButton1);
		earButton.setVisibility(View.VISIBLE);
		earButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playAudio(audio);
			}
		});
	}

	private void loadLayoutXSchreiben() {
		setContentView(R.layout.xschreibenpage);
		EditText et = (EditText) findViewById(R.id.editText1);
		et.setBackgroundColor(Color.WHITE);
	}


	/**
	 * A new player is created for each play and released once it has played. An asset that cannot
	 * be opened is only printed, and nothing plays.
	 */
	private void playAudio(String file) {
		if (file != null) {
			try {
				AssetFileDescriptor afd = getAssets().openFd(file);
				MediaPlayer player = new MediaPlayer();
				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				// The player holds the data once setDataSource returns, so the asset descriptor
				// can be closed here.
				afd.close();
				player.setOnCompletionListener(MediaPlayer::release);
				// prepare() is synchronous, so the asset is loaded on the calling UI thread before
				// start().
				player.prepare();
				player.start();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void nextWord() {
		count++;


	}
}
