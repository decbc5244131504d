/*
 * Builds a two-entry menu screen: it loads wortschatz.csv into a WordCollection, shows the labels
 * and icons in the list through CustomListAdapter, and passes the same arrays and the collection
 * to MenuScreen.createMenu.
 */
package com.example.alphamar2;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.io.IOException;

public class GesundheitActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		
		// Wort-Collection erstellen
		Csv2Word c2w = new Csv2Word();
		WordCollection wc = new WordCollection();
		try {
			// On IOException the empty collection created above is kept and still passed to the
			// menu.
			wc = c2w.addWordsFromFile("wortschatz.csv", this);
		} catch (IOException e) {
			e.printStackTrace();
		}
		//Array fuer die Listenelemente
		
		String[] itemname = { "Sicherheit und Unfall", "Arbeitskleidung" };

		// Icons are paired with itemname by index, so both arrays must keep the same length and
		// order.
		Integer[] imgid = {
				R.drawable.unfall, R.drawable.arbeitskleidung };
		//CustomListAdapter für die Listeelemente erstellen
		CustomListAdapter adapter = new CustomListAdapter(this, itemname,
				imgid);
		//Verbinden des Custom Listen Layouts mit der Activity
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);
		//MenuScreen ms direkt instanzieren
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
