/*
 * A category screen. It loads "wortschatz.csv" into a WordCollection and offers Lernen, Test and
 * Spiel through MenuScreen. Because the first label is "Lernen", MenuScreen filters the words by
 * the "curcat" extra this Activity was started with.
 */
package com.example.alphamar2;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.io.IOException;

public class MasseundGewichteActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		Csv2Word c2w = new Csv2Word();
		WordCollection wc = new WordCollection();
		try {
			// A failed read is only printed, and wc then stays the empty collection made above.
			wc = c2w.addWordsFromFile("wortschatz.csv", this);

		} catch (IOException e) {
			e.printStackTrace();
		}

		// Each label must name an existing Activity once MenuScreen appends "Activity", e.g.
		// "Test" opens TestActivity.
		String[] itemname = { "Lernen", "Test", "Spiel" };
		Integer[] imgid = { R.drawable.lernen, R.drawable.test, R.drawable.spiel };

		CustomListAdapter adapter = new CustomListAdapter(this, itemname, imgid);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);

		MenuScreen ms = new MenuScreen();
		ms.createMenu(this, itemname, imgid, wc);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}
