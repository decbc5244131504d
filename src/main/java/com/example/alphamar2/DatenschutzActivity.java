/*
 * Shows a fixed privacy notice: German text with HTML bold and line-break tags is joined from
 * string literals, converted with Html.fromHtml and placed in the txt TextView of the
 * activity_impressum layout.
 */
package com.example.alphamar2;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class DatenschutzActivity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_impressum);
		
		String s = "<b>Datenschutz</b><br>" + 
		"Sofern innerhalb der App die M\u00F6glichkeit zur Eingabe pers\u00F6nlicher oder gesch\u00E4ftlicher Daten (Mailadressen, Namen, Anschriften) besteht, erfolgt die Preisgabe dieser Daten seitens des Nutzers ausdr\u00FCcklich auf freiwilliger Basis. " + 
		"Die Inanspruchnahme und ggf. Bezahlung aller angebotenen Dienste ist - soweit technisch m\u00F6glich und zumutbar - auch ohne Angabe solcher Daten bzw. unter Angabe anonymisierter Daten oder eines Pseudonyms gestattet. Eine Weiterleitung an Dritte erfolgt nicht ohne ausdr\u00FCckliche Zustimmung des App-Nutzers. " + 
		"Die Nutzung der im Rahmen des Impressums oder vergleichbarer Angaben ver\u00F6ffentlichten Kontaktdaten wie Postanschriften, Telefon- und Faxnummern sowie Emailadressen durch Dritte zur \u00DCbersendung von nicht ausdr\u00FCcklich angeforderten Informationen ist nicht gestattet. "+
		"Rechtliche Schritte gegen die Versender von sogenannten Spam-Mails bei Verst\u00F6\u00DFen gegen dieses Verbot sind ausdr\u00FCcklich vorbehalten." + 
		" Innerhalb der App \u201EW\u00F6rter f\u00FCr den Beruf\u201C selbst werden keine personenbezogenen Daten (z.B. Ihr richtiger Name, Adresse, Postanschrift, Telefonnummer) erhoben." + 
		" Bei der Anmeldung zum Download der App \u201EW\u00F6rter im Beruf\u201C kann es seitens des jeweiligen App-Store-Betreibers (z.B. Apple, Google) notwendig sein, dass Sie Ihren Namen, Mailadresse usw. angeben. Bitte beachten Sie dann jeweils die dort angegebenen Hinweise zum Datenschutz." + 
		
		"";
		
		TextView tv = (TextView) findViewById(R.id.txt);		
		// fromHtml turns <b> into bold spans and <br> into line breaks instead of showing the
		// tags.
		tv.setText(Html.fromHtml(s));

	}
}
