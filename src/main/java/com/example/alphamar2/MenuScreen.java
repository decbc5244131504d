/*
 * Turns a label list into a clickable menu that navigates by name. A tapped label is stripped to
 * plain letters, given the package prefix and the suffix "Activity", and that class is started.
 * The full vocabulary wc travels along with the "cwc" and "cwctest" subsets read from the current
 * screen's extras. On category screens (first label "Lernen") both subsets are rebuilt from wc
 * using the "curcat" extra.
 */
package com.example.alphamar2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class MenuScreen {

	public MenuScreen(){
		
	}
	
	
	/**
	 * Replaces the Activity's whole content view, so a list the caller set up before this call is
	 * discarded and this adapter is the one shown.
	 */
	protected void createMenu(final Activity act, final String[] menutexts, final Integer[] imgresources,final WordCollection wc) {
		act.setContentView(R.layout.activity_main);

       
        final CustomListAdapter adapter= new CustomListAdapter(act, menutexts, imgresources);
               
         ListView list=(ListView)act.findViewById(R.id.list);
     
         list.setAdapter(adapter);
     
         list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              try {
            	  
            	  WordCollection cwc = new WordCollection();
            	  WordCollection cwctest = new WordCollection();
            	  // If the current Intent carries no extras, the exception is swallowed and both
            	  // subsets keep the empty collections created above.
            	  try {
            		  cwc = act.getIntent().getExtras()
    						.getParcelable("cwc");
            		  cwctest = act.getIntent().getExtras()
      						.getParcelable("cwctest");
            	  }
            	  catch (Exception e){
            		  
            	  }
            	  
            	// Im Untermenü einer Kategorie wird hier noch nach der aktuellen Kategorie gefiltert
            	 
                    if (menutexts[0] == "Lernen")
                    {   
                	// Both filters start from the full wc, not from the cwc read above. The ==
                	// test compares references and matches because the category screens pass the
                	// literal "Lernen".
                	cwc = cwc.filterByCat(wc, act.getIntent().getExtras().getString("curcat"));
                	cwctest = cwc.filterByCatForTestModes(wc, act.getIntent().getExtras().getString("curcat"));
                    }
                    
                
            	// Entfernt Umlaute bei den names-Elementen des jeweiligen MenüPunktes, um Activitys anspringen zu können
            	   String newname = ((String) parent.getItemAtPosition(position))
	  						.replace("ß", "ss").replace(" ","").replace("ö", "oe").replace("ä", "ae").replace("ü", "ue").replace("/", "").replace("-", "");
                 
            	   
                   // Example: "Favoriten/meine Wörter" becomes "FavoritenmeineWoerter", so
                   // FavoritenmeineWoerterActivity is loaded; a label with no such class makes the
                   // tap do nothing beyond the printed trace.
                   Intent i = new Intent( act, Class.forName("com.example.alphamar2."+ newname +"Activity"));
                   
                 // Hier wird die derzeitige Kategorie übergeben
                     i.putExtra("curcat", (String) parent.getItemAtPosition(position));
                   
	               // An activity already on the back stack is reused and the screens above it are
	               // closed.
	               i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	               // The collections go in as Parcelable extras; the next screen reads "cwc" and
	               // "cwctest" back with getParcelable.
	               i.putExtra("wc", wc);
	               i.putExtra("cwc", cwc);
	               i.putExtra("cwctest", cwctest);
	               act.startActivity(i);
                  
              } catch (ClassNotFoundException e) {
                e.printStackTrace();
              }
           }
        });

	}

}
