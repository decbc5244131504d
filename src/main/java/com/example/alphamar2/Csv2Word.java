package com.example.alphamar2;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Klasse fuer das Lesen von Daten aus Dateien und Generierung von WordCollection
 * Objekten.
 * 
 */
public class Csv2Word {
	/*
	 * Liest die Daten aus der CSV-Datei und trennt die Spalten einer Zeile am
	 * Semikolon. Die erste Zeile nach der Titelzeile liefert die Namen der
	 * Kategorien, jede weitere Zeile wird als Wort-Objekt in der
	 * WordCollection gespeichert.
	 */

	WordCollection addWordsFromFile(String Filepath, Activity act)
			throws IOException {
		String aktuelleZeile;
		String[] allCatsArray;
		HashMap<Integer, String> allCats = new HashMap<Integer, String>();
		// WordCollection zum Speichern der Woerter
		WordCollection wc = new WordCollection();

		int count = 0; // Zaehler fuer die Zeilenanzahl
		int i = 0; // Aktuelle Spaltennummer
		InputStream is = act.getAssets().open(Filepath);
		InputStreamReader isr = new InputStreamReader(is);

		final BufferedReader br = new BufferedReader(isr);

		// Row 1 is a title; row 2 names the categories; each later row is one word.
		@SuppressWarnings("unused")
		String firstLine = br.readLine(); // schmeisse Titelzeile weg

		while ((aktuelleZeile = br.readLine()) != null) {
			// split drops trailing empty cells, so a data row still needs 21 cells, meaning column
			// 20 or a later one must be non-empty.
			allCatsArray = aktuelleZeile.split(";");

			if (count == 0) {
				for (i = 0; i < allCatsArray.length; i++) {
					// Only columns 0 to 16 are kept as category names.
					if (allCatsArray.length > 0 && i < 17) {
						allCats.put(i, allCatsArray[i]);	
					}
				}
			}
			if (count > 0) {

				String spelling;
				// Column 1 is optional and is put before column 2 with a space.
				if (allCatsArray[1].length() > 0) {
					spelling = allCatsArray[1] + " " + allCatsArray[2];
				} else
					spelling = allCatsArray[2];
				String pic = allCatsArray[3];
				String audio = allCatsArray[4];
				List<String> alternatives = new ArrayList<String>();
				List<String> categories = new ArrayList<String>();
				List<Integer> erwerbsart = new ArrayList<Integer>();

				// A non-empty cell in columns 5 to 16 adds the category named in that column of
				// row 2.
				for (i = 5; i <= 16; i++) {
					if (allCatsArray[i].length() > 0) {
						categories.add(allCats.get(i));
					}
				}
				// erwerbsart in den Spalten 17 bis 19
				for (i = 17; i <= 19; i++) {
					// parseInt throws NumberFormatException on an empty or non-numeric cell.
					erwerbsart.add(Integer.parseInt(allCatsArray[i]));

				}
				// alternatives in Spalte 20
				for (i = 0; i < allCatsArray[20].split(", ").length; i++)
				{
					// Separator is comma plus space, e.g. "a, b" gives [a, b].
					alternatives.add(allCatsArray[20].split(", ")[i]);
				}
				String translation = "";
				// Neues Wort-Objekt erstellen
				Word w = new Word(spelling, pic, audio, translation,
						alternatives, categories, erwerbsart);

				// Fuege Wort-Objekt der WordCollection hinzu
				wc.addWord(w);
			}
			count++;
		}
		br.close();
		return wc;
	}

}
