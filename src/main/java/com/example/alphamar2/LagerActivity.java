/*
 * Builds the same three-entry menu (Lernen, Test, Spiel) over the words read from wortschatz.csv.
 * Csv2Word loads the collection, CustomListAdapter fills the list view with labels and icons, and
 * MenuScreen.createMenu gets the label array, icon array and collection.
 */
package com.example.alphamar2;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.io.IOException;


public class LagerActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		Csv2Word c2w = new Csv2Word();
		WordCollection wc = new WordCollection();
		try {
			wc = c2w.addWordsFromFile("wortschatz.csv",this);
		} catch (IOException e) {
			// On a read failure only the stack trace is printed, and the menu gets the empty
			// collection created above.
			e.printStackTrace();
		}
		
		String itemname[] = { "Lernen", "Test", "Spiel" };

		// Icons are matched to labels by position, so both arrays must keep the same length and
		// order.
		Integer[] imgid = { R.drawable.lernen, R.drawable.test, R.drawable.spiel };
		CustomListAdapter adapter = new CustomListAdapter(this, itemname, imgid);
		
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);
		
		MenuScreen mc = new MenuScreen();
		mc.createMenu(LagerActivity.this, itemname, imgid,wc);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the options menu stays empty.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

}
