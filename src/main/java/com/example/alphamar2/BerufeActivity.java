/*
 * Shows a menu of four work areas (Küche, Reinigung, Bau, Lager) with icons. The word collection
 * is read from wortschatz.csv via Csv2Word, the entries fill the list view through
 * CustomListAdapter, and names, icons and words go to MenuScreen.createMenu.
 */
package com.example.alphamar2;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.io.IOException;

public class BerufeActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Csv2Word c2w = new Csv2Word();
		WordCollection wc = new WordCollection();
		try {
			// On an IOException only the stack trace is printed, and wc stays empty.
			wc = c2w.addWordsFromFile("wortschatz.csv", this);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//Create the List
		String[] itemname = {
			"Küche",
			"Reinigung",
			"Bau",
			"Lager"
		};
			
		// One icon per name, in the same order as itemname.
		Integer[] imgid = {
			R.drawable.kueche,
			R.drawable.reinigung,
			R.drawable.bau,	
			R.drawable.lager
		};

		CustomListAdapter adapter=new CustomListAdapter(this, itemname, imgid);
		ListView list=(ListView)findViewById(R.id.list);
		        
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
