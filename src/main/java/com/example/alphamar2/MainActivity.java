/*
 * Builds the start screen. It reads the vocabulary asset "wortschatz.csv" into a WordCollection,
 * pairs nine menu labels with nine icons, and hands all three to MenuScreen.createMenu. That
 * method sets the layout again, attaches its own adapter and starts the Activity named after the
 * tapped label.
 */
package com.example.alphamar2;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.io.IOException;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		Csv2Word c2w = new Csv2Word();
		WordCollection wc = new WordCollection();
	
		try {
			// On an IOException the trace is printed and wc stays the empty collection created
			// above, so the menu still opens.
			wc = c2w.addWordsFromFile("wortschatz.csv", this);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Labels double as class names: MenuScreen turns "Maße und Gewichte" into
		// "MasseundGewichte" and starts MasseundGewichteActivity, so renaming an entry needs a
		// matching Activity.
		String[] itemname = { "Berufe", "Gesundheit", "Ma\u00dfe und Gewichte", "Favoriten/meine W\u00f6rter", "Suche",
				"Hilfe", "Mehr W\u00f6rter kaufen", "Impressum", "Einstellungen" };
		
		// imgid[k] is the icon beside itemname[k], so both arrays must keep the same length and
		// order.
		Integer[] imgid = new Integer[9];

		imgid[0] = R.drawable.berufe;
		imgid[1] = R.drawable.gesundheit;
		imgid[2] = R.drawable.zahlenmassegewichte;
		imgid[3] = R.drawable.meinewoerter;
		imgid[4] = R.drawable.suche;
		imgid[5] = R.drawable.hilfe;
		imgid[6] = R.drawable.woerterkaufen;
		imgid[7] = R.drawable.amlogo;
		imgid[8] = R.drawable.einstellungen;
		
		CustomListAdapter adapter = new CustomListAdapter(this, itemname,
				imgid);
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
