/*
 * Holds one vocabulary entry: spelling, picture and audio asset paths, a translation,
 * alternatives, category names and acquisition codes. It implements Parcelable so a Word can be
 * written to a Parcel or Bundle. writeToParcel and the Parcel constructor must handle the fields
 * in the same order. Each list is preceded by a presence byte so null lists come back as null.
 * get2Alt picks two alternatives at random.
 */
package com.example.alphamar2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Word implements Parcelable {

	/*
	 * Grundlegende Klasse zu speicherung von Wörtern Kann mit parcel übergeben
	 * werden
	 */

	/* Darstellung im Wörterbuch */
	private String spelling;

	/* Pfad für visuelle Darstellung */
	private String pic;

	/* Pfad für auditive Darstellung */
	private String audio;

	/* Übersetzung */
	private String translation;

	/* Alternativen */
	private List<String> alternatives;

	/* Wortkategorien */
	private List<String> categories;

	/* Erwerbsart */
	private List<Integer> erwerbsart;

	/**
	 * Stores the given list references unchanged, so later changes by the caller show up in this
	 * Word.
	 */
	Word(String spelling, String pic, String audio, String translation,
			List<String> alternatives, List<String> categories,
			List<Integer> erwerbsart) {
		this.spelling = spelling;
		this.pic = pic;
		this.audio = audio;
		this.translation = translation;
		this.alternatives = alternatives;
		this.categories = categories;
		this.erwerbsart = erwerbsart;
	}

	/* Gib das Schreiben zurück */
	public String getSpelling() {
		return this.spelling;
	}

	/* Gib den Pfad für die visuelle Darstellung zurück */
	public String getPic() {
		return this.pic;
	}

	/* Gib den Pfad für die auditive Darstellung zurück */
	public String getAudio() {
		return this.audio;
	}

	/* Gib die Kategorien zurück */
	public List<String> getCat() {
		// Returns the stored list itself, not a copy.
		return this.categories;
	}

	/* Gib die Erwerbsart zurück */
	public List<Integer> getErwerbsart() {
		return this.erwerbsart;
	}

	/**
	 * Shuffles positions 0..size-1 and takes the first two, so the results come from different
	 * positions; e.g. alternatives [a, b, c] with shuffled positions [2, 0, 1] give [c, a]. Fewer
	 * than two alternatives makes list.get(1) throw IndexOutOfBoundsException.
	 */
	public String[] get2Alt() {
		String[] retlst = new String[2];

		/* Liste mit den Indezes */
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < alternatives.size(); i++) {
			list.add(new Integer(i));
		}
		Collections.shuffle(list);

		/* Die erste */
		retlst[0] = alternatives.get(list.get(0));
		/* Die zweite */
		retlst[1] = alternatives.get(list.get(1));

		return retlst;
	}

	// Parcelable code
	protected Word(Parcel in) {
		// Reads in exactly the order writeToParcel writes: four strings, then for each list a flag
		// byte followed by its contents when the flag is 0x01.
		spelling = in.readString();
		pic = in.readString();
		audio = in.readString();
		translation = in.readString();
		if (in.readByte() == 0x01) {
			alternatives = new ArrayList<String>();
			in.readList(alternatives, String.class.getClassLoader());
		} else {
			alternatives = null;
		}
		if (in.readByte() == 0x01) {
			categories = new ArrayList<String>();
			in.readList(categories, String.class.getClassLoader());
		} else {
			categories = null;
		}
		if (in.readByte() == 0x01) {
			erwerbsart = new ArrayList<Integer>();
			in.readList(erwerbsart, Integer.class.getClassLoader());
		} else {
			erwerbsart = null;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * A null list is written as the byte 0x00 alone, while an empty list gets 0x01 plus an empty
	 * list, so the difference survives the round trip.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(spelling);
		dest.writeString(pic);
		dest.writeString(audio);
		dest.writeString(translation);
		if (alternatives == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(alternatives);
		}
		if (categories == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(categories);
		}
		if (erwerbsart == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(erwerbsart);
		}
	}

	/**
	 * Lets Parcel and Bundle rebuild Word objects and typed Word arrays.
	 */
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<Word> CREATOR = new Parcelable.Creator<Word>() {
		@Override
		public Word createFromParcel(Parcel in) {
			return new Word(in);
		}

		@Override
		public Word[] newArray(int size) {
			return new Word[size];
		}
	};
}
