package com.example.alphamar2;

import android.app.Activity;
import android.os.Bundle;

/**
 * Menu of the topic's games: the self-assessment over the topic's words.
 */
public class SpielActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All words, as the menu one level up handed them on.
		WordCollection wc = getIntent().getExtras().getParcelable("wc");

		String[] itemname = { "Selbsteinschätzung" };
		Integer[] imgid = { R.drawable.karteikarte };

		MenuScreen ms = new MenuScreen();
		ms.createMenu(this, itemname, imgid, wc);
	}
}
