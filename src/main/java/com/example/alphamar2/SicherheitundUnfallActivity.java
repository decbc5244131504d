/*
 * Category screen for this topic: reads "wortschatz.csv" into a WordCollection and shows Lernen,
 * Test and Spiel. MenuScreen starts the matching Activity and, since "Lernen" comes first, filters
 * the words by the "curcat" extra received here.
 */
package com.example.alphamar2;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.io.IOException;

public class SicherheitundUnfallActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);

		Csv2Word c2w = new Csv2Word();
		WordCollection wc = new WordCollection();
		try {
			// An IOException is only printed; wc then stays the empty collection from above.
			wc = c2w.addWordsFromFile("wortschatz.csv", this);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Keep "Lernen" first: MenuScreen's category filter depends on it.
		String[] itemname = { "Lernen","Test","Spiel" };
		Integer[] imgid = {R.drawable.lernen, R.drawable.test, R.drawable.spiel};
			
			
			CustomListAdapter adapter = new CustomListAdapter(this, itemname,
					imgid);
			ListView list = (ListView) findViewById(R.id.list);
			list.setAdapter(adapter);
			
			MenuScreen ms = new MenuScreen();
			ms.createMenu(this, itemname, imgid,wc);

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
