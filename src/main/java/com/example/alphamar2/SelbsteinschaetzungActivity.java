/*
 * Self-assessment flashcards over the "cwc" collection passed in the Intent. A shuffled list of
 * indices into cwc fixes the order, and count marks the current entry. refresh() copies that
 * entry's spelling, picture path and audio path into fields, then draws page(), which shows word
 * and picture with forward and back buttons. Tapping the picture or the ear there switches to the
 * mainImageButton() view, where picture and ear play the audio and either answer button advances.
 * Each layout switch replaces all views, so every screen method rewires its listeners. Order,
 * position and collection survive recreation through the saved state.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

public class SelbsteinschaetzungActivity extends Activity {

	/**
	 * Spelling, picture asset path and audio asset path of the current word, filled by refresh().
	 */
	private String wort;
	private String bild;
	private String audio;
	/**
	 * Index into words; 0 on a fresh start, and both buttons finish the Activity instead of
	 * stepping past either end.
	 */
	private int count;
	/**
	 * Shuffled cwc indices; e.g. with three words it might be [2, 0, 1], so count 1 shows cwc
	 * entry 0.
	 */
	private ArrayList<Integer> words;
	private WordCollection cwc = new WordCollection();
	private Boolean displayMode = false;
	private ImageButton imageButton; // Визуальный элемент(соответствует
										// картинке)

	// States saven
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saving the shuffled order together with count keeps the same sequence and position when
		// the Activity is recreated, e.g. after rotation.
		super.onSaveInstanceState(outState);
		outState.putIntegerArrayList("words", words);
		outState.putInt("count", count);
		outState.putParcelable("cwc", cwc);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		if (savedInstanceState == null) {
			// Если Activity запускается заново, то в words записываем номера
			// всех слов,
			// которые находятся в cwc и Collections.shuffle() рандомизирует
			// индексы
			words = new ArrayList<Integer>();
			// Needs a "cwc" extra, as MenuScreen supplies; count keeps its default 0 here.
			cwc = getIntent().getExtras().getParcelable("cwc");
			for (int i = 0; i < cwc.getSize(); i++) {
				words.add(new Integer(i));
			}
			Collections.shuffle(words);
		} else {
			// Иначе "распаковываем" сохраненные значения
			words = savedInstanceState.getIntegerArrayList("words");
			count = savedInstanceState.getInt("count");
			cwc = savedInstanceState.getParcelable("cwc");
		}

		// Если список слов пуст, то закрываем Activity, иначе
		// с помощью refresh()
		// вызываем первую страницу
		if (words.size() == 0) {
			// An empty collection closes the screen at once, since refresh() would call
			// words.get(0).
			finish();
		} else
			refresh();
	}

	/**
	 * words.get(count) maps the display position to the cwc index used by all three lookups.
	 */
	private void refresh() {

		bild = cwc.getItemPic(cwc, words.get(count));
		audio = cwc.getItemAudio(cwc, words.get(count)); // Переменная, котоая
															// принимает имя
															// аудио файла
		wort = cwc.getItemSpelling(cwc, words.get(count));

		page();

	}

	// Функция проигрывания аудио файлов, принимает имя аудио файла, если
	// данная переменная != null,
	// то проигрываем нужный файл, иначе ничего не происходит, если файл не
	// существует, то выводим
	// ошибку
	private void playAudio(String file) {
		// The asset descriptor gives offset and length because the file may lie inside the
		// package, so setDataSource gets all three; the player releases itself when playback
		// completes.
		if (file != null) {
			try {
				// AssetFileDescriptor позволяет ссылаться на ресурсы,
				// находящиеся в папке assets
				AssetFileDescriptor afd = getAssets().openFd(file);

				// MediaPlayer - класс, позволяющий проигрывать аудио файлы(в
				// нашем случае)
				MediaPlayer player = new MediaPlayer();

				// С помощью setDataSource() дающий источник данных(аудио файла)
				// плееру
				player.setDataSource(afd.getFileDescriptor(),
						afd.getStartOffset(), afd.getLength());
				afd.close();
				player.setOnCompletionListener(MediaPlayer::release);

				// prepare() нужно вызвать перед тем, как запустить плеер
				player.prepare();
				// start() - начать проигрывание аудио файла
				player.start();
			} catch (IOException e) {
				//Пишет в консоли информацию о ошибке
				e.printStackTrace();
			}
		}

	}

	/**
	 * Both the tick and the cross call clickButton(), so either answer moves on without recording
	 * which one was chosen.
	 */
	private void mainImageButton() {

		loadLayout();

		final TextView wort_deutch = (TextView) findViewById(R.id.textView1);
		wort_deutch.setVisibility(View.VISIBLE);

		final ImageButton nejtral = (ImageButton) this
				.findViewById(R.id.ButtonNo);

		nejtral.setVisibility(View.VISIBLE);

		final ImageButton bekant = (ImageButton) this
				.findViewById(R.id.ButtonYes);
		bekant.setVisibility(View.VISIBLE);

		final ImageButton hoertextochdrauf = (ImageButton) this
				.findViewById(R.id.imageButtonEar);
		hoertextochdrauf.setVisibility(View.VISIBLE);

		wort_deutch.setText(wort);

		hoertextochdrauf.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playAudio(audio);
			}
		});

		bekant.setImageResource(R.drawable.richtig);
		bekant.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickButton();
			}
		});

		nejtral.setImageResource(R.drawable.falsch);
		nejtral.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickButton();
			}
		});

		imageButton = (ImageButton) findViewById(R.id.imageButton1);// Картинка
																	// в
																	// центре
		try {
			imageButton.setImageDrawable(getAssetImage(getApplicationContext(),
					bild));
		} catch (IOException e) {
			e.printStackTrace();
		}
		imageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				playAudio(audio);
			}
		});

	}

	/**
	 * ButtonYes receives the clickButton() listener twice (in nextButton() and below), the later
	 * replacing the first. imageButtonEar is cast to Button here but to ImageButton in
	 * mainImageButton(), so each layout must declare that id with the matching widget type.
	 */
	private void page() {

		loadLayout1();

		nextButton();
		prevButton();

		final TextView wort_deutch = (TextView) findViewById(R.id.textView1);
		wort_deutch.setText(wort);

		final ImageButton bekant = (ImageButton) this
				.findViewById(R.id.ButtonYes);
		bekant.setImageResource(R.drawable.weiter);

		final ImageButton nejtral = (ImageButton) this
				.findViewById(R.id.ButtonNo);
		nejtral.setImageResource(R.drawable.zurueck);

		bekant.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickButton();
			}
		});

		final ImageButton wechseln = (ImageButton) findViewById(R.id.ButtonYes);
		wechseln.setVisibility(View.VISIBLE);

		imageButton = (ImageButton) findViewById(R.id.imageButton1);
		try {
			imageButton.setImageDrawable(getAssetImage(getApplicationContext(),
					bild));
		} catch (IOException e) {
			e.printStackTrace();
		}
		imageButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mainImageButton();
			}
		});

		final Button hoertextochdrauf = (Button) this
				.findViewById(R.id.imageButtonEar);
		hoertextochdrauf.setVisibility(View.VISIBLE);
		hoertextochdrauf.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mainImageButton();

			}
		});

	}

	/**
	 * A missing asset throws IOException before any stream exists; callers print it and keep the
	 * previous image.
	 */
	public static Drawable getAssetImage(Context context, String filename)
			throws IOException {
		AssetManager assets = context.getResources().getAssets();
		//BufferedInputStream предоставляет буферизированный доступ к данным из inputstream
		InputStream buffer = new BufferedInputStream((assets.open(filename)));
		Bitmap bitmap = BitmapFactory.decodeStream(buffer);
		buffer.close();
		return new BitmapDrawable(context.getResources(), bitmap);
	}

	// Функция, которая добавляет кнопку NEXT
	private void nextButton() {

		ImageButton btnNext = (ImageButton) findViewById(R.id.ButtonYes);
		btnNext.setVisibility(View.VISIBLE);
		btnNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				clickButton();
			}
		});
	}

	private void clickButton() {
		// Example with three words: count goes 0, 1, 2, and the tap at count 2 finishes the
		// Activity.
		if (count < cwc.getSize() - 1) {
			displayMode = false;
			count++;
			refresh();
		} else
			finish();
	}

	private void prevButton() {

		ImageButton btnPrev = (ImageButton) findViewById(R.id.ButtonNo);
		btnPrev.setVisibility(View.VISIBLE);

		btnPrev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Going back from the first word leaves the screen rather than wrapping to the
				// last.
				if (count == 0)
					finish();
				else {
					count--;
					refresh();
				}
			}

		});
	}

	/**
	 * setContentView discards the previous views and their listeners, so callers must attach new
	 * ones afterwards.
	 */
	private void loadLayout() {

		setContentView(R.layout.selbsteinschaetzung);

	}

	private void loadLayout1() {
		setContentView(R.layout.selbsteinschaetzung1);
	}

	/**
	 * Raises count without redrawing; refresh() must follow for the screen to change.
	 */
	private void nextWord() {

		count++;

	}
}
