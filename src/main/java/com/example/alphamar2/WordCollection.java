/*
 * Holds an ordered list of Word objects that can travel between Android components as a
 * Parcelable. The parcel form is a one-byte flag, 1 followed by the list or 0 for a null list,
 * which the Parcel constructor reads back in the same order. The filter and item methods read from
 * the collection passed as an argument, not from this instance's own list.
 */
package com.example.alphamar2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WordCollection implements Parcelable {
    private List<Word> collection = new ArrayList<Word>();

    WordCollection(){

    }

    protected WordCollection(Parcel in) {
        // A flag of 0 leaves collection null rather than empty, mirroring writeToParcel.
        if (in.readByte() == 1) {
            collection = new ArrayList<Word>();
            in.readList(collection, Word.class.getClassLoader());
        } else {
            collection = null;
        }
    }

    public static final Creator<WordCollection> CREATOR = new Creator<WordCollection>() {
        @Override
        public WordCollection createFromParcel(Parcel in) {
            return new WordCollection(in);
        }

        @Override
        public WordCollection[] newArray(int size) {
            return new WordCollection[size];
        }
    };

    void addWord(Word w){
        collection.add(w);
    }

    Word getWord(int pos){
        return collection.get(pos);
    }

    WordCollection filterByCat(WordCollection wc,String catname){
        // Builds a new collection holding the same Word references in their original order; the
        // source collection is not changed.
        WordCollection returnwc = new WordCollection();
        for(int i = 0;i < wc.collection.size();i++){
            if(wc.collection.get(i).getCat().contains(catname)){
                returnwc.addWord(wc.collection.get(i));
            }
        }
        return returnwc;
    }

    WordCollection filterByCatForTestModes(WordCollection wc,String catname){
        WordCollection returnwc = new WordCollection();
        for(int i = 0;i < wc.collection.size();i++){
            // A word passes only if its category matches and its getErwerbsart result contains the
            // value 1 or 2.
            if(wc.collection.get(i).getCat().contains(catname) && (wc.collection.get(i).getErwerbsart().contains(1) || wc.collection.get(i).getErwerbsart().contains(2))){
                returnwc.addWord(wc.collection.get(i));
            }
        }
        return returnwc;
    }

    String getItemSpelling(WordCollection wc, int itemnr){
        // Index must be within 0 to wc.getSize() minus 1, or List.get throws
        // IndexOutOfBoundsException.
        return wc.collection.get(itemnr).getSpelling();
    }

    String getItemPic(WordCollection wc,int itemnr){
        return wc.collection.get(itemnr).getPic();
    }

    String getItemAudio(WordCollection wc,int itemnr){
        return wc.collection.get(itemnr).getAudio();
    }

    String[] getItemTwoRandomAlts(WordCollection wc, int itemnr){
        return wc.collection.get(itemnr).get2Alt();
    }

    int getSize(){
        return collection.size();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (collection == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Each Word is written through writeList, so the constructor must read it with Word's
            // class loader to restore it.
            dest.writeList(collection);
        }

    }
}
