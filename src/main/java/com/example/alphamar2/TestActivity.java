package com.example.alphamar2;

import android.app.Activity;
import android.os.Bundle;

/**
 * Menu of the four test modes; MenuScreen hands the topic's cwc and cwctest on to the chosen one.
 */
public class TestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All words, as the menu one level up handed them on.
		WordCollection wc = getIntent().getExtras().getParcelable("wc");

		String[] itemname = { "Bild-Wort-Zuordnung", "Audio-Wort-Zuordnung", "Bild-Schreiben", "Hören-Schreiben" };
		Integer[] imgid = { R.drawable.bildwortzuordnung, R.drawable.hoerenundlesen,
				R.drawable.wortschreiben, R.drawable.hoerenundschreiben };

		MenuScreen ms = new MenuScreen();
		ms.createMenu(this, itemname, imgid, wc);
	}
}
