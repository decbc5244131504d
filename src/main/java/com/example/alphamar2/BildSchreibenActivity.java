/*
 * Runs a write-from-picture exercise: the image of each word is shown and the learner types its
 * spelling into a text field. onCreate builds the ordered index list, refresh loads picture, audio
 * name and spelling for position count, and page rebuilds the layout and wires its buttons.
 * clickButton uses displayMode to alternate between checking the typed answer and moving to the
 * next word, while the back arrow steps back or closes the activity.
 */
package com.example.alphamar2;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

public class BildSchreibenActivity extends Activity
{
	private ImageButton imageButton;
	private ArrayList<Integer> words;
	/**
	 * False while an answer can be typed, true after it has been checked.
	 */
	private Boolean displayMode = false;
	private WordCollection cwc = new WordCollection();
	private String bild;
	private String wort;
	private String audio;
	private int count;
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// displayMode is not stored, so a restored screen asks the current word again.
		outState.putIntegerArrayList("words", words);
		outState.putInt("count", count);
		outState.putParcelable("cwc", cwc);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null)
		{
			words = new ArrayList<Integer>();
			ArrayList<Integer> words1 = new ArrayList<Integer>();
			ArrayList<Integer> words2 = new ArrayList<Integer>();
			cwc = getIntent().getExtras().getParcelable("cwctest"); 
			// Only the third Erwerbsart entry counts here: words with 1 come first, then words
			// with 2, each group shuffled; other values are skipped.
			for(int i=0;i<cwc.getSize() ;i++)
		   		{
		   			if(cwc.getWord(i).getErwerbsart().get(2) == 1)
		   				words1.add(new Integer(i));
		   		}
		   		Collections.shuffle(words1);
	   			for(int i=0;i<cwc.getSize() ;i++)
	   			{
	   				if(cwc.getWord(i).getErwerbsart().get(2) == 2)
	   					words2.add(new Integer(i));
	   			}
	   			Collections.shuffle(words2);
	   			words1.addAll(words2);
	   			words = words1;
			
		}
		else
		{
			words = savedInstanceState.getIntegerArrayList("words");
			count = savedInstanceState.getInt("count");
			cwc = savedInstanceState.getParcelable("cwc");
		}
		// No matching word closes the activity at once.
		if (words.size() == 0) finish();
		else refresh();
	}
	
	private void refresh() 
	{
		bild = cwc.getItemPic(cwc,words.get(count));
		audio = cwc.getItemAudio(cwc, words.get(count));
		wort = cwc.getItemSpelling(cwc, words.get(count));
		page();
	}
	
	private void mainImageButton()
	{
	}
	
	private void page() 
	{
		// setContentView replaces the previous page, so every listener below is attached again.
		loadLayoutXSchreiben();
		
		mainImageButton();
		nextButton();
		prevButton();

		final TextView textView = (TextView) findViewById(R.id.textView1);
		// The correct spelling goes into textView1 now; clickButton sets it again and makes it
		// visible.
		textView.setText(wort);
		
		// OK and the forward arrow share clickButton; the arrow is hidden below, so the first
		// answer is submitted with OK.
		Button btn = (Button) findViewById(R.id.button1);
		btn.setText("OK");
		btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				clickButton();
			}
		}
		);
		((ImageButton) findViewById(R.id.imageButtonArrowForward)).setVisibility(View.INVISIBLE);
		imageButton=(ImageButton)findViewById(R.id.imageButton1);
		// If the image cannot be opened, the error is logged and the button keeps its layout
		// image.
		try
	    {
			imageButton.setImageDrawable(getAssetImage(getApplicationContext(), bild));
	    }
		catch (IOException e)
	    {
		   e.printStackTrace();
	    }
	}

	public static Drawable getAssetImage(Context context, String filename) throws IOException
	{
		AssetManager assets = context.getResources().getAssets();
		InputStream buffer = new BufferedInputStream((assets.open(filename)));
		Bitmap bitmap = BitmapFactory.decodeStream(buffer);
		buffer.close();
		return new BitmapDrawable(context.getResources(), bitmap);
	}

	private void nextButton()
	{
		ImageButton btnNext = (ImageButton) findViewById(R.id.imageButtonArrowForward);
		btnNext.setVisibility(View.VISIBLE);
		btnNext.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				clickButton();
			}
		});
	}
	
	/**
	 * The first call checks the answer: it hides OK, shows the arrow, locks the field and colors
	 * it green or red. The second call moves on, or finishes after the last word.
	 */
	private void clickButton()
	{
		if(displayMode ==false)
		{
			displayMode=true;
			((Button) findViewById(R.id.button1)).setVisibility(View.INVISIBLE);
			ImageButton querychecked = (ImageButton)findViewById(R.id.imageButtonArrowForward);
			querychecked.setVisibility(View.VISIBLE);
			nextButton();
			EditText et = (EditText) findViewById(R.id.editText1);
			et.setEnabled(false);
			et.setTextColor(Color.BLACK);
			String input = et.getText().toString();
			String answer = wort;
			String answer2 = answer;	
			// compare also without the leading article
			if (answer.toLowerCase().contains("der ") || answer.toLowerCase().contains("das ") || answer.toLowerCase().contains("die "))
			{
				// Everything up to and including the first space is cut, so "Die Schaufel" becomes
				// "Schaufel". The article is searched anywhere in the string, but the cut is
				// always at the first space.
				int ind = answer.indexOf(" ");
				ind++;
				answer2 = answer.substring(ind);
			}
			String input2 = input;
			if (input.toLowerCase().contains("der ") || input.toLowerCase().contains("das ") || input.toLowerCase().contains("die "))
			{
				int ind = input.indexOf(" ");
				ind++;
				input2 = input.substring(ind);
			}	

			// Either both full strings or both stripped forms must match, ignoring case:
			// "schaufel" and "der Schaufel" both match "Die Schaufel", since each stripped form is
			// "Schaufel".
			if (input.equalsIgnoreCase(answer) || input2.equalsIgnoreCase(answer2))
			{
				et.setBackgroundColor(Color.GREEN);
				final TextView tv = (TextView) findViewById(R.id.textView1);
				// The correct spelling is shown whether the answer was right or wrong.
				tv.setText(answer);
				tv.setVisibility(View.VISIBLE);
			}
			else
			{
				et.setBackgroundColor(Color.RED);
				final TextView tv = (TextView) findViewById(R.id.textView1);
				tv.setText(answer);
				tv.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			// Going forward past the last word closes the activity.
			if (count < words.size() - 1)
			{
				displayMode = false;
				count++;
				refresh();
			}
			else finish();
		}
	}
	
	private void prevButton()
	{
		ImageButton btnPrev = (ImageButton) findViewById(R.id.imageButtonArrowBack);
		btnPrev.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Going back from the first word closes the activity; otherwise the previous word
				// is drawn in answer mode.
				if (count == 0) finish();
				else
				{
					displayMode = false;
					count--;
					refresh();
				}
			}
		});
	}
	
	
	private void loadLayoutXSchreiben()
	{
		setContentView(R.layout.xschreibenpage);
		EditText et = (EditText) findViewById(R.id.editText1);
		// The fresh field starts white, the neutral state before the green or red result.
		et.setBackgroundColor(Color.WHITE);
	}
	
	private void nextWord()
	{
		// Only increments count; it does not redraw.
		count++;
	}
}
