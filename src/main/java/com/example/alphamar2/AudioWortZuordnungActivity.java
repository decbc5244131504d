/*
 * Runs a listening quiz where the learner picks a word's written form among three radio buttons:
 * one correct spelling and two alternatives from WordCollection. onCreate builds an ordered list
 * of word indices. refresh loads the audio, spelling and alternatives for the entry at count, and
 * page rebuilds the layout, placing them at random positions. clickButton steps through check,
 * retry and advance states kept in clickcount and displayMode, while the arrow buttons move count
 * forward or back and close the activity past either end.
 */
package com.example.alphamar2;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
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

public class AudioWortZuordnungActivity extends Activity
{
	private ImageButton imageButton;
	/**
	 * Indices into cwc in quiz order; count is a position in this list, not a word index itself.
	 */
	private ArrayList<Integer> words;
	private WordCollection cwc = new WordCollection();
	private int count;
	/**
	 * Progress on one word: 0 before the first check, 1 after a wrong first pick, 2 when the retry
	 * is checked, 3 once the answer has been revealed.
	 */
	private int clickcount;
	/**
	 * One flag per radio button, true only for the button holding the correct spelling;
	 * clickButton reads indices 0 to 2.
	 */
	private List<Boolean> mask = new ArrayList<Boolean>();
	private String wort;
	/**
	 * The two alternative spellings shown beside the correct one.
	 */
	private String[] alt = new String[2];
	private String audio;
	/**
	 * True once the answer is revealed, so the next forward click advances to another word instead
	 * of checking.
	 */
	private Boolean displayMode = false;

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// clickcount, displayMode and mask are not stored, so a restored screen shows the current
		// word unanswered.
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
			// First group: words whose first or second Erwerbsart entry is 1, shuffled.
			for(int i=0;i<cwc.getSize() ;i++)
	   		{
	   			if(cwc.getWord(i).getErwerbsart().get(0) == 1 ||
	   				cwc.getWord(i).getErwerbsart().get(1) == 1)
	   				words1.add(new Integer(i));
	   		}
	   		Collections.shuffle(words1);
   			for(int i=0;i<cwc.getSize() ;i++)
   			{
   				// Second group: words with a 2 in either entry, shuffled and appended after the
   				// first group. The != 1 tests keep indices from the first group out: for example
   				// [2, 1] matched above and fails both clauses here, so no index appears twice.
   				// Words with neither value are never asked.
   				if((cwc.getWord(i).getErwerbsart().get(0) == 2 && cwc.getWord(i).getErwerbsart().get(1) != 1) ||
   				(cwc.getWord(i).getErwerbsart().get(1) == 2 && cwc.getWord(i).getErwerbsart().get(0) != 1))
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
		// With no matching word there is nothing to ask, so the activity closes at once.
		if (words.size() == 0) finish();
		else refresh();
	}

	private void refresh() 
	{
		// A retry calls page directly instead of refresh, keeping these values but drawing new
		// positions.
		audio = cwc.getItemAudio(cwc,words.get(count));
		wort = cwc.getItemSpelling(cwc,words.get(count));
		alt = cwc.getItemTwoRandomAlts(cwc,words.get(count));
		page();
	}

	private void mainImageButton()
	{
		imageButton = (ImageButton) findViewById(R.id.imageButton1);
		imageButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Tapping the large image plays the word's audio, unless audio is null.
				if (audio != null) playAudio(audio);
			}
		});
	}

	private void nextButton()
	{
		ImageButton btnNext = (ImageButton) findViewById(R.id.imageButtonArrowForward);
		// page hides this arrow again right after, so it reappears only when an option gets
		// checked.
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

	private void prevButton()
	{
		ImageButton btnPrev = (ImageButton) findViewById(R.id.imageButtonArrowBack);
		btnPrev.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Going back from the first word leaves the activity; otherwise the answer state
				// is dropped and the previous word is drawn.
				if (count == 0) finish();
				else
				{
					clickcount = 0;
					displayMode = false;
					count--;
					refresh();
				}
			}
		});
	} 

	private void earButton()
	{
		ImageButton earButton = ((ImageButton) findViewById(R.id.imageButtonEar));
		earButton.setVisibility(View.VISIBLE);
		earButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A second control that replays the same audio.
				playAudio(audio);
			}
		});
	}

	private void page() 
	{
		Random random = new Random();
		// newpos is 0, 1 or 2: the radio button that receives the correct spelling.
		int newpos = random.nextInt(3);

		// Inserts three false entries at indices 0 to 2, ahead of entries left from earlier pages,
		// so the three read by clickButton start out false.
		for (int i=0;i<=2;i++)
		{
			this.mask.add(i, false);
		}
		// The layout must be loaded before the texts are set, because setContentView replaces
		// every view along with its listeners.
		loadLayoutXWortZuordnung();

		// place the correct word at a random position, the alternatives in the others
		switch (newpos)
		{
			case 0:
				mask.set(newpos, true);
				((RadioButton) findViewById(R.id.RadioButton1)).setText(wort);
				((RadioButton) findViewById(R.id.RadioButton2)).setText(alt[0]);
				((RadioButton) findViewById(R.id.RadioButton3)).setText(alt[1]);
				break;
			case 1:
				mask.set(newpos, true);
				((RadioButton) findViewById(R.id.RadioButton2)).setText(wort);
				((RadioButton) findViewById(R.id.RadioButton1)).setText(alt[0]);
				((RadioButton) findViewById(R.id.RadioButton3)).setText(alt[1]);
				break;
			// Example: newpos 2 puts wort on button 3, alt[0] on button 2 and alt[1] on button 1,
			// and mask starts [false, false, true].
			case 2:
				mask.set(newpos, true);
				((RadioButton) findViewById(R.id.RadioButton3)).setText(wort);
				((RadioButton) findViewById(R.id.RadioButton2)).setText(alt[0]);
				((RadioButton) findViewById(R.id.RadioButton1)).setText(alt[1]);
				break;
			
		}	
		
		// Listeners are attached again after each setContentView, since the new layout's buttons
		// have none.
		mainImageButton();
		nextButton();
		prevButton();
		earButton();

		// The forward arrow is hidden at the end, overriding nextButton, until a radio listener
		// shows it.
		imageButton=(ImageButton)findViewById(R.id.imageButton1);

		((ImageButton) findViewById(R.id.imageButtonArrowForward)).setVisibility(View.INVISIBLE);
	}

	/**
	 * Trace for a wrong first pick. The first click marks the picked box falsch, locks the boxes
	 * and sets clickcount to 1. The second click redraws the word with new positions and sets it
	 * to 2. The third click checks again, always marks the correct box richtig, sets displayMode
	 * and sets clickcount to 3. The fourth click moves on.
	 */
	private void clickButton()
	{
		if(displayMode ==false)
		{
			// The forward image becomes weiter before the first and the second check.
			if(clickcount == 0 || clickcount == 2)
			{
				((ImageButton) findViewById(R.id.imageButtonArrowForward)).setImageResource(R.drawable.weiter);
			}
			if(clickcount ==2)
			{
				displayMode=true;
			}
			Boolean m1 = mask.get(0);
			Boolean m2 = mask.get(1);
			Boolean m3 = mask.get(2);

			
			final RadioButton cbx1 = (RadioButton) findViewById(R.id.RadioButton1);
			final RadioButton cbx2 = (RadioButton) findViewById(R.id.RadioButton2);
			final RadioButton cbx3 = (RadioButton) findViewById(R.id.RadioButton3);
	
			// After a wrong first pick, this click redraws the same word with freshly randomized
			// positions for another try.
			if(clickcount ==1)
			{
				page();
				cbx1.setChecked(false);
				cbx2.setChecked(false);
				cbx3.setChecked(false);
			}
			else
			{
				// A box that is checked but false in mask was a wrong pick and gets the falsch
				// mark.
				if(m1 != cbx1.isChecked() &&(cbx1.isChecked()))
				{
					ImageView iv = (ImageView) findViewById(R.id.imageView1);
					iv.setVisibility(View.VISIBLE);
					Drawable myDrawable = getResources().getDrawable(R.drawable.falsch);
					iv.setImageDrawable(myDrawable);
				}
					if(m2 != cbx2.isChecked() &&(cbx2.isChecked()))
				{
					ImageView iv = (ImageView) findViewById(R.id.imageView2);
					iv.setVisibility(View.VISIBLE);
					Drawable myDrawable = getResources().getDrawable(R.drawable.falsch);
					iv.setImageDrawable(myDrawable);
				}
				if(m3 != cbx3.isChecked() &&(cbx3.isChecked()))
				{
					ImageView iv = (ImageView) findViewById(R.id.imageView3);
					iv.setVisibility(View.VISIBLE);
					Drawable myDrawable = getResources().getDrawable(R.drawable.falsch);
					iv.setImageDrawable(myDrawable);
				}
				// All three boxes match mask only when exactly the correct one is checked, which
				// ends the word after one try.
				if(m1 == cbx1.isChecked() && m2 == cbx2.isChecked() && m3 == cbx3.isChecked())
				{
					clickcount = 2;
					displayMode=true;
				}
				// Reached on a correct pick, or on the retry whether right or wrong: the correct
				// box is marked richtig.
				if(clickcount ==2)
				{
					if(m1)
					{
						ImageView iv = (ImageView) findViewById(R.id.imageView1);
						iv.setVisibility(View.VISIBLE);
						Drawable myDrawable = getResources().getDrawable(R.drawable.richtig);
						iv.setImageDrawable(myDrawable);
					}
						if(m2)
					{
						ImageView iv = (ImageView) findViewById(R.id.imageView2);
						iv.setVisibility(View.VISIBLE);
						Drawable myDrawable = getResources().getDrawable(R.drawable.richtig);
						iv.setImageDrawable(myDrawable);
					}
					if(m3)
					{
						ImageView iv = (ImageView) findViewById(R.id.imageView3);
						iv.setVisibility(View.VISIBLE);
						Drawable myDrawable = getResources().getDrawable(R.drawable.richtig);
						iv.setImageDrawable(myDrawable);
					}
				}
				// The boxes stay locked until the page is rebuilt.
				cbx1.setEnabled(false);
				cbx2.setEnabled(false);
				cbx3.setEnabled(false);
			}
			// Example: a correct first pick leaves clickcount at 3, a wrong one at 1.
			clickcount++;
		}
		else
		{
			// Past the last word the activity ends.
			if (count < words.size() - 1)
			{

				final RadioButton cbx1 = (RadioButton) findViewById(R.id.RadioButton1);
				final RadioButton cbx2 = (RadioButton) findViewById(R.id.RadioButton2);
				final RadioButton cbx3 = (RadioButton) findViewById(R.id.RadioButton3);
				cbx1.setChecked(false);
				cbx2.setChecked(false);
				cbx3.setChecked(false);
				clickcount = 0;
				displayMode = false;
				// refresh draws the current word, then nextWord advances count and draws again, so
				// the following word is the one shown.
				refresh();
				
				nextWord();
			}
			else finish();
		}
	}


	private void loadLayoutXWortZuordnung()
	{
		// Each radio listener below re-applies the same arrow rule, because any of the three can
		// be the last to change.
		setContentView(R.layout.xwortzuordnung);
		final RadioButton cbx1 = (RadioButton) findViewById(R.id.RadioButton1);
		final RadioButton cbx2 = (RadioButton) findViewById(R.id.RadioButton2);
		final RadioButton cbx3 = (RadioButton) findViewById(R.id.RadioButton3);
		cbx1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
		{
		    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
		    {
		        ImageButton b = (ImageButton) findViewById(R.id.imageButtonArrowForward);
		        // The forward arrow shows only while some option is checked.
		        if ((b.getVisibility() == View.INVISIBLE) && (cbx1.isChecked()|| cbx2.isChecked() || cbx3.isChecked()))
		        {
		        	b.setVisibility(View.VISIBLE);
		        }
		        if ((b.getVisibility() == View.VISIBLE) && (cbx1.isChecked()== false && cbx2.isChecked() == false &&cbx3.isChecked() ==  false))
		        {
		        	b.setVisibility(View.INVISIBLE);
		        }
		    }
		});
		cbx2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
		{
		    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		    {
		        ImageButton ib = (ImageButton) findViewById(R.id.imageButtonArrowForward);
				   if ((ib.getVisibility() == View.INVISIBLE) && (cbx1.isChecked()|| cbx2.isChecked() || cbx3.isChecked()))
		        {
		        	ib.setVisibility(View.VISIBLE);
		        }
		        if ((ib.getVisibility() == View.VISIBLE) && (cbx1.isChecked()== false && cbx2.isChecked() == false &&cbx3.isChecked()  == false))
		        {
		        	ib.setVisibility(View.INVISIBLE);
		        }
		    }
		});
		cbx3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
		{
		    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
		    {
		        ImageButton ibb = (ImageButton) findViewById(R.id.imageButtonArrowForward);
		 				   if ((ibb.getVisibility() == View.INVISIBLE) && (cbx1.isChecked()|| cbx2.isChecked() || cbx3.isChecked()))
		        {
		            ibb.setVisibility(View.VISIBLE);
		        }
		        if ((ibb.getVisibility() == View.VISIBLE) && (cbx1.isChecked()== false && cbx2.isChecked()   == false &&cbx3.isChecked()  == false))
		        {
		        	ibb.setVisibility(View.INVISIBLE);
		        }
		    }
		});
	}

	/**
	 * Each call creates a new MediaPlayer, released once it has played. A missing asset is only
	 * logged.
	 */
	private void playAudio(String file)
	{
		if (file != null)
		{
			try
			{
				// openFd gives a descriptor of the packaged file; the start offset and length
				// select the asset inside it.
				AssetFileDescriptor  afd = getAssets().openFd(file);
				MediaPlayer player = new MediaPlayer();
				player.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
				// The descriptor may be closed once setDataSource has returned.
				afd.close();
				player.setOnCompletionListener(MediaPlayer::release);
				// prepare blocks until the player is ready, and only then does start play.
				player.prepare();
				player.start();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Decodes an asset image into a drawable bound to the app's resources; an IOException from
	 * opening the asset goes to the caller.
	 */
	public static Drawable getAssetImage(Context context, String filename) throws IOException
	{
		AssetManager assets = context.getResources().getAssets();
		InputStream buffer = new BufferedInputStream((assets.open(filename)));
		Bitmap bitmap = BitmapFactory.decodeStream(buffer);
		buffer.close();
		return new BitmapDrawable(context.getResources(), bitmap);
	}

	/**
	 * Advances one word and redraws; the caller checks the bound first.
	 */
	private void nextWord()
	{
		count++;
		refresh();
	}
}
