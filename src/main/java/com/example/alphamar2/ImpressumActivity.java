package com.example.alphamar2;

import android.app.Activity;
import android.os.Bundle;

/**
 * Menu of the imprint and disclaimer page and the privacy page.
 */
public class ImpressumActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All words, as the menu one level up handed them on.
		WordCollection wc = getIntent().getExtras().getParcelable("wc");

		String[] itemname = { "Impressum und Disclaimer", "Datenschutz" };
		Integer[] imgid = { R.drawable.amlogo1, R.drawable.amlogo2 };

		MenuScreen ms = new MenuScreen();
		ms.createMenu(this, itemname, imgid, wc);
	}
}
