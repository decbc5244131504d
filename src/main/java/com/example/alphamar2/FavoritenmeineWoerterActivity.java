/*
 * Builds a four-entry menu screen: it loads wortschatz.csv into a WordCollection, shows the labels
 * and icons in the list through CustomListAdapter, and hands the same arrays and the collection to
 * MenuScreen.createMenu.
 */
package com.example.alphamar2;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.io.IOException;

public class FavoritenmeineWoerterActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		
		// Wort-Collection erstellen
		Csv2Word c2w = new Csv2Word();
		WordCollection wc = new WordCollection();
		try {
			// If reading fails, wc stays the empty collection created above and is still passed
			// on.
			wc = c2w.addWordsFromFile("wortschatz.csv", this);
		} catch (IOException e) {
			e.printStackTrace();
		}	
		//Array fuer die Listenelemente
		String[] itemname = { "Lernen", "Test", "Neues Wort", "Wort löschen" };

		// Icons must stay in the same order as itemname, because both arrays are passed by index.
		Integer[] imgid = {
				R.drawable.lernen, R.drawable.test,
				R.drawable.neueswort, R.drawable.wortloeschen, };
		//CustomListAdapter erstellen
		CustomListAdapter adapter = new CustomListAdapter(this, itemname,
				imgid);
		// Verbinden des Custom Listen Layouts mit der Activity
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);
		//MenuScreen ms direkt aufrufen
		MenuScreen ms = new MenuScreen();
		ms.createMenu(this, itemname, imgid, wc);

	}
	/**
	 * Returning true without adding items shows an empty options menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}
